/*
 * Carries the session controller into BaseViewModel and holds a nullable paged live list of leads,
 * which starts as null.
 */
package app.lead.list2

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import app.auth.session.SessionController
import app.ui.base.BaseViewModel
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity

class LeadListViewModel(
    dataRepository: SessionController
) : BaseViewModel(dataRepository) {
    var leadPages: LiveData<PagedList<LeadEntity>>? = null

}
