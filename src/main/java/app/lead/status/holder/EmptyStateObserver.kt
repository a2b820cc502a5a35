/*
 * Observes the list built for each search query, and shows the fragment's empty view only when
 * that list is empty.
 */
package app.lead.status.holder

import android.view.View
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity

class EmptyStateObserver<T>(val fragment: LeadListFragment) : Observer<PagedList<T>> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: PagedList<T>) {
        if (t.isEmpty()) {
            fragment.emptyView?.visibility = View.VISIBLE
            fragment.emptyView?.bringToFront()

        } else {
            fragment.emptyView?.visibility = View.GONE
        }
        // The list is submitted even when it is empty, so rows from the previous query are
        // cleared.
        fragment.adapter.submitList(t as PagedList<LeadEntity>)
    }
}
