package com.zenrilin.tmf.smart_academy.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.widget.EmptyViewObserver

class RecyclerViewEmptySupport(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {

    internal var emptyView: View? = null
    private val observer = EmptyViewObserver(this)
    override fun setAdapter(adapter: Adapter<*>?) {
        // The shared observer leaves the adapter it followed before.
        this.adapter?.unregisterAdapterDataObserver(observer)
        super.setAdapter(adapter)
        // Registering on every new adapter makes the shared observer follow that adapter's data
        // changes.
        adapter?.registerAdapterDataObserver(observer)
        // Refresh the empty view state for the new adapter right away.
        observer.onChanged()
    }

    fun setEmptyView(emptyView: View?) {
        this.emptyView = emptyView
    }
}
