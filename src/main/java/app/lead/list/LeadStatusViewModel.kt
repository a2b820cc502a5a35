package app.lead.list

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.auth.session.SessionController
import app.ui.base.BaseViewModel
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity

/**
 * Keeps the current lead query across configuration changes.
 */
class LeadStatusViewModel(dataRepository: SessionController) :
    BaseViewModel(dataRepository) {
    /**
     * Stays null until a screen assigns a query.
     */
    var leadsLiveData: LiveData<PagedList<LeadEntity>>? = null
    var selectedStatus: Int = 0

    /**
     * Status 0 is "All", both backed-out phases (3 and 4); any other status is listed alone. The
     * status is kept in selectedStatus, so a later search stays within it.
     */
    fun getLeadList(status: Int, searchText: String): LiveData<PagedList<LeadEntity>>? {
        selectedStatus = status
        val phases = if (status == 0) arrayOf("3", "4") else arrayOf(status.toString())
        leadsLiveData = dataRepository.getPrefs().getDatabase().getLeadDao()
            .searchLeadsPaged(phases, searchText)
            .toLiveData(20)
        return leadsLiveData
    }
}
