/*
 * Casts each emission to a paged lead list and shows the empty-state layout, raised to the front,
 * when the list is empty, otherwise hides it. It then submits the list to the fragment's adapter.
 */
package app.leads.ui

import android.view.View
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity

class SpinnerResultObserver(private val fragment: LeadListFragment) :
    Observer<Any?> {
  override fun onChanged(items: Any?) {
    items as PagedList<LeadEntity>
    if (items.isEmpty()) {
      fragment.noDataLayout?.visibility = View.VISIBLE
      fragment.noDataLayout?.bringToFront()
    } else {
      fragment.noDataLayout?.visibility = View.GONE
    }
    fragment.leadAdapter.submitList(items)
  }
}
