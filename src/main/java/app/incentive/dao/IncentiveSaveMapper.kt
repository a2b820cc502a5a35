/*
 * Wraps each incentive from saveIncentives in an Observable that runs IncentiveSaveTask when
 * subscribed. The task reaches IncentiveDao through this mapper's dao.
 */
package app.incentive.dao

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.IncentiveEntity
import io.reactivex.Observable
import io.reactivex.functions.Function

class IncentiveSaveMapper(val dao: IncentiveDao) :
    Function<IncentiveEntity, Observable<Unit>> {

    override fun apply(t: IncentiveEntity): Observable<Unit> {
        return Observable.fromCallable(
            IncentiveSaveTask(
                this,
                t
            )
        )
    }

}
