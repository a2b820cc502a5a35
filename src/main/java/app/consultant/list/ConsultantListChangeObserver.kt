/*
 * Feeds each new paged list from the view model into the activity's consultant adapter.
 */
package app.consultant.list

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import app.data.consultant.ConsultantPagingView
import com.zenrilin.tmf.smart_academy.presentation.consultant.list.ConsultantListViewActivity

class ConsultantListChangeObserver(private val activity: ConsultantListViewActivity) :
    Observer<PagedList<ConsultantPagingView>> {
    override fun onChanged(pagedList: PagedList<ConsultantPagingView>?) {
        // While the adapter is still empty, it is also told to rebind everything after the submit;
        // once it holds items, submitList's diffing alone updates the rows.
        if (activity.consultantAdapter.itemCount == 0) {
            activity.consultantAdapter.submitList(pagedList)
            activity.consultantAdapter.notifyDataSetChanged()
        } else {
            activity.consultantAdapter.submitList(pagedList)
        }
    }
}
