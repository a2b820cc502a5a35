package app.lead.status

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import app.ui.base.BaseViewModel
import app.auth.session.SessionController
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity

class LeadStatusViewModel(dataRepository: SessionController): BaseViewModel(dataRepository) {

    /**
     * Null until the screen assigns it, so the first removeObservers call has nothing to remove.
     */
    var leads: LiveData<PagedList<LeadEntity>>? = null
}
