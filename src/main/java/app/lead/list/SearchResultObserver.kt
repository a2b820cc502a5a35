/*
 * Applies each page list from a lead search to the fragment. When the list is empty, it shows the
 * empty-state layout and draws it above its siblings. Otherwise it hides that layout. It then
 * submits the list to the adapter.
 */
package app.lead.list

import android.view.View
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity

class SearchResultObserver(private val fragment: LeadListFragment) : Observer<PagedList<LeadEntity>> {
    override fun onChanged(t: PagedList<LeadEntity>) {
        if (t.isEmpty()) {
            fragment.noDataLayout?.visibility = View.VISIBLE
            fragment.noDataLayout?.bringToFront()
        } else {
            fragment.noDataLayout?.visibility = View.GONE
        }
        fragment.adapter.submitList(t)
    }

}
