/*
 * Drives the fragment's list from a LiveData of paged leads. It sets the empty-state visibility
 * before submitting each list, so the indicator already matches the new list while the adapter's
 * diff is still running on a background thread.
 */
package app.lead.list

import android.view.View
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity

/**
 * Same behaviour as SearchResultObserver: toggles the empty-state layout and submits the list.
 */
class SpinnerResultObserver(private val fragment: LeadListFragment) : Observer<PagedList<LeadEntity>> {
    override fun onChanged(t: PagedList<LeadEntity>) {
        if (t.isEmpty()) {
            fragment.noDataLayout?.visibility = View.VISIBLE
            fragment.noDataLayout?.bringToFront()
        }else {
            fragment.noDataLayout?.visibility = View.GONE
        }
        fragment.adapter.submitList(t)
    }

}
