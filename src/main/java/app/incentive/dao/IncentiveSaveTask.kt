/*
 * Upserts one incentive by id and, after an incentive write, the financial year it names. If the
 * stored incentive already equals the entity, neither the incentive nor its year is touched.
 */
package app.incentive.dao

import android.database.sqlite.SQLiteConstraintException
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.IncentiveEntity
import java.util.concurrent.Callable

class IncentiveSaveTask(private val mapper: IncentiveSaveMapper, private val entity: IncentiveEntity) :
    Callable<Unit> {

    override fun call() {
        val incentive = mapper.dao.getIncentiveById(entity.id)
        if (incentive == null) {
            // A constraint failure in the year write is caught here too, so the incentive write
            // stays in place.
            try {
                mapper.dao.insertIncentive(entity)
                upsertFinancialYear()
            } catch (e: SQLiteConstraintException) {
                // constraint failures are ignored
            }
        } else {
            if (incentive != entity) {
                try {
                    mapper.dao.updateIncentive(entity)
                    upsertFinancialYear()
                } catch (e: SQLiteConstraintException) {
                    // constraint failures are ignored
                }

            }
        }
    }


    fun upsertFinancialYear() {
        // The year row is built from the incentive's own fields. It counts as unchanged only when
        // its id, start date and end date all agree.
        val tempEntity =
            FinancialYearEntity(entity.financialYearId, entity.startDate, entity.endDate)
        val financialYear = mapper.dao.getFinancialYearById(tempEntity.financialYearId)
        if (financialYear == null) {
            mapper.dao.insertFinancialYear(tempEntity)
        } else {
            if (financialYear != tempEntity) {
                mapper.dao.updateFinancialYear(tempEntity)
            }
        }
    }
}
