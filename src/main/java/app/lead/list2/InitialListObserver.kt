/*
 * Observes the phase-"5" query that onViewCreated starts. For each emitted list, it shows and
 * raises the empty-state layout when the list is empty, hides it otherwise, and then submits the
 * list to the adapter.
 */
package app.lead.list2

import android.view.View
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity

class InitialListObserver(private val fragment: LeadListFragment) : Observer<PagedList<LeadEntity>> {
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
