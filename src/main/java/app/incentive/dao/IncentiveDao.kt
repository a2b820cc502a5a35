package app.incentive.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.IncentiveEntity

@Dao
interface IncentiveDao {

    /**
     * IGNORE skips a conflicting row silently instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIncentive(entity: IncentiveEntity)

    @Update()
    fun updateIncentive(entity: IncentiveEntity)

    @Query("Select * from IncentiveTable where id=:id")
    fun getIncentiveById(id: String?): IncentiveEntity?

    @Insert
    fun insertFinancialYear(entity: FinancialYearEntity)

    /**
     * Matches the stored row by primary key.
     */
    @Update
    fun updateFinancialYear(entity: FinancialYearEntity)

    @Query("Select * from FinancialYearTable where financial_year_id=:financialYearId")
    fun getFinancialYearById(financialYearId: String?): FinancialYearEntity?

}
