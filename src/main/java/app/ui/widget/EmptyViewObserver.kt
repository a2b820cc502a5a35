/*
 * Adapter observer that shows the empty view and hides the list when the adapter has no items, and
 * does the reverse otherwise.
 */
package app.ui.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenrilin.tmf.smart_academy.custom_view.RecyclerViewEmptySupport

class EmptyViewObserver(private val recyclerView: RecyclerViewEmptySupport) :
    RecyclerView.AdapterDataObserver() {
    /**
     * Only the full-change callback is overridden; range callbacks keep AdapterDataObserver's
     * empty defaults and leave visibility as it is.
     */
    override fun onChanged() {
        val adapter = recyclerView.adapter
        // With no adapter or no empty view, both visibilities stay unchanged.
        if (adapter != null && recyclerView.emptyView != null) {
            if (adapter.itemCount == 0) {
                recyclerView.emptyView?.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
            } else {
                recyclerView.emptyView?.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }
        }
    }
}
