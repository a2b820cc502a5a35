package app.lead.list

import android.view.View
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity

/**
 * Same behaviour as SearchResultObserver: toggles the empty-state layout and submits the list.
 */
class SpinnerResultObserver(private val holder: LeadListFragment) : Observer<PagedList<LeadEntity>> {
    override fun onChanged(t: PagedList<LeadEntity>) {
        if (t.isEmpty()) {
            holder.noDataLayout?.visibility = View.VISIBLE
            holder.noDataLayout?.bringToFront()
        }else {
            holder.noDataLayout?.visibility = View.GONE
        }
        // An empty list is still submitted, so stale rows from an earlier list are removed.
        holder.adapter.submitList(t)
    }

}
