/*
 * Holds the consultant list's paged data and a channel of string resource ids for toasts.
 */
package app.consultant.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import app.ui.base.BaseViewModel
import app.auth.session.SessionController
import app.data.consultant.ConsultantPagingView

class ConsultantListViewModel(dataRepository: SessionController) :
    BaseViewModel(dataRepository) {

    /**
     * Must be assigned before it is read or observed, since any earlier access throws.
     */
    lateinit var pagedList: LiveData<PagedList<ConsultantPagingView>>

    val toastResIdLiveData = MutableLiveData<Int>()
}
