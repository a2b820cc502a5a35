package app.lead.status.holder

import android.view.View
import androidx.lifecycle.Observer
import b0.t.h
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity

/**
 * Shows the empty view when the list is empty and hides it otherwise, then hands the list to the
 * adapter.
 */
class EmptyStateObserver<T>(val fragment: LeadListFragment) : Observer<h<T>> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: h<T>) {
        if (t.isEmpty()) {
            fragment.emptyView?.visibility = View.VISIBLE
            // Raised so it draws above the list.
            fragment.emptyView?.bringToFront()

        } else {
            fragment.emptyView?.visibility = View.GONE
        }
        // The cast is unchecked. The adapter only accepts LeadEntity items.
        fragment.adapter.c(t as h<LeadEntity>)
    }
}
