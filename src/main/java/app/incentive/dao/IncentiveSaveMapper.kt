package app.incentive.dao

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.IncentiveEntity
import e0.a.t.f
import e0.a.u.e.d.m

class IncentiveSaveMapper(val dao: IncentiveDao) :
    f<IncentiveEntity, m<Unit>> {

    /**
     * Each entity gets its own IncentiveSaveTask, which reads dao through this mapper.
     */
    override fun apply(t: IncentiveEntity): m<Unit> {
        return m(
            IncentiveSaveTask(
                this,
                t
            )
        )
    }

}
