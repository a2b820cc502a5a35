/*
 * Passes every paged list of leads it observes, null included, straight to the activity's lead
 * adapter.
 */
package app.lead.status

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity
import com.zenrilin.tmf.smart_academy.presentation.lead.lead_status.ConsultantAllLeadListActivity

class LeadListObserver(private val activity: ConsultantAllLeadListActivity): Observer<PagedList<LeadEntity>> {

    override fun onChanged(it: PagedList<LeadEntity>?) {
        activity.leadAdapter.submitList(it)
    }
}
