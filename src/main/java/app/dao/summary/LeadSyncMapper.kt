/*
 * For each lead in LeadDao.saveLeads, gives a Single that runs LeadSyncTask when subscribed. The
 * task reaches the dao through this mapper.
 */
package app.dao.summary

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity
import io.reactivex.Single
import io.reactivex.functions.Function

class LeadSyncMapper(val dao: LeadDao) : Function<LeadEntity, Single<Boolean>> {
    override fun apply(lead: LeadEntity): Single<Boolean> {
        return Single.fromCallable(LeadSyncTask(this, lead))
    }
}
