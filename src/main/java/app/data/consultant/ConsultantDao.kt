package app.data.consultant

import androidx.room.Dao
import androidx.room.Query
import app.data.academy.BaseDao
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.consultant.Consultant

/**
 * The fixed table name spares findById the reflection lookup.
 */
@Dao
abstract class ConsultantDao : BaseDao<Consultant>("Consultant") {

    /**
     * A null txnId matches no row, because "= NULL" is never true in SQL.
     */
    @Query("Select * from Consultant where txnId=:txnId")
    abstract fun findByTxnId(txnId: String?): Consultant?

    /**
     * Inserts each missing consultant and updates each changed one, on the io scheduler.
     */
    abstract fun saveConsultants(list: List<Consultant>)
}
