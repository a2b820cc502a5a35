package app.lead.list

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import app.auth.session.SessionController
import app.viewmodel.BaseViewModel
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
    var pageNumber: Int = 0
}
