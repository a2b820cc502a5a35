/*
 * Room access to incentives, their financial years and consultant payment history. Incentive and
 * financial-year rows each have a lookup by id, an insert and an update, which IncentiveSaveTask
 * combines into upserts. saveIncentives runs those upserts over a list in one transaction.
 */
package app.incentive.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.ConsultantPaymentHistory
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.IncentiveData
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.IncentiveEntity
import io.reactivex.Observable

@Dao
interface IncentiveDao {

    /**
     * With IGNORE, SQLite skips a row that breaks a primary-key or unique constraint rather than
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIncentive(entity: IncentiveEntity)

    @Update()
    fun updateIncentive(entity: IncentiveEntity)

    @Query("Select * from IncentiveTable where id=:id")
    fun getIncentiveById(id: String?): IncentiveEntity?

    @Insert
    fun insertFinancialYear(entity: FinancialYearEntity)

    @Update
    fun updateFinancialYear(entity: FinancialYearEntity)

    @Query("Select * from FinancialYearTable where financial_year_id=:financialYearId")
    fun getFinancialYearById(financialYearId: String?): FinancialYearEntity?

    /**
     * Earnings per admitted lead; the SQL is in IncentiveDao_Impl. A null date or course is no
     * filter.
     */
    fun queryIncentiveData(startDate: String?, endDate: String?, courseId: String?): DataSource.Factory<Int, IncentiveData>

    /**
     * Payment history of one lead with status '1' and payment_status '4', updated within the last
     * 15 days of local time, newest first.
     */
    @Query("Select * from ConsultantPaymentHistory where status='1' AND payment_status='4' AND lead_txn=:leadTxnId AND DateTime(updated_at) >= DateTime('now','localtime','-15 days') order by DateTime(updated_at) DESC")
    fun queryRecentPaymentHistory(leadTxnId: String?): List<ConsultantPaymentHistory>

    /**
     * Saves each incentive and its financial year on the calling thread (IncentiveSaveTask); an
     * error is thrown to the caller.
     */
    @Transaction
    fun saveIncentives(list: List<IncentiveEntity>) {
        // With no scheduler, each task runs on the calling thread. blockingAwait rethrows the
        // first error. PassThroughMapper flattens each one-item stream.
        Observable.fromIterable(list).map(IncentiveSaveMapper(this)).flatMap(PassThroughMapper).ignoreElements().blockingAwait()
    }

}
