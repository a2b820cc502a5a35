package app.lead.status.holder

import android.view.View
import androidx.lifecycle.Observer
import b0.t.h
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity

/**
 * Same behaviour as EmptyStateObserver. The spinner uses this one and the search box uses the
 * other.
 */
class ListUpdateObserver<T>(val fragment: LeadListFragment) : Observer<h<T>> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: h<T>) {
        if (t.isEmpty()) {
            fragment.emptyView?.visibility = View.VISIBLE
            fragment.emptyView?.bringToFront()
        } else {
            fragment.emptyView?.visibility = View.GONE
        }
        // The cast is unchecked. The adapter only accepts LeadEntity items.
        fragment.adapter.c(t as h<LeadEntity>)
    }
}
