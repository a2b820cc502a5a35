/*
 * Stores one fetched lead, matched by txnId, by inserting it or updating the stored copy. It
 * returns whether a row was written.
 */
package app.dao.summary

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity
import java.util.concurrent.Callable

class LeadSyncTask(
    private val mapper: LeadSyncMapper,
    private val lead: LeadEntity
) : Callable<Boolean> {
    override fun call(): Boolean {

        val latest = mapper.dao.getLead(lead.txnId ?: "")


        return if (latest == null) {
            // Upload status 2 keeps saved leads out of getPendingLeads, which selects only status
            // 0 or 1.
            lead.uploadStatus = 2
            mapper.dao.insertLead(lead)
            true
        } else {
            // Copying the stored mId means the comparison below cannot differ on mId alone.
            lead.mId = latest.mId
            lead.uploadStatus = 2
            // stored rows with upload status 0 or 1 are left untouched
            if (latest.uploadStatus != 1 && latest.uploadStatus != 0) {
                if (latest != lead) {
                    mapper.dao.updateLead(lead)
                    true
                } else {
                    false
                }
            } else false
        }

    }

}
