package app.dao.summary

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity
import e0.a.o
import e0.a.t.f

/**
 * Wraps each lead in a LeadSyncTask sharing this mapper's dao.
 */
class LeadSyncMapper(val dao: LeadDao) : f<LeadEntity, o<Boolean>> {
    override fun apply(t: LeadEntity): o<Boolean> {
        return o.h(LeadSyncTask(this, t))
    }
}
