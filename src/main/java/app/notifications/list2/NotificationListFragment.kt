/*
 * Shows the paged notification list. Dagger injects the factory in onCreate, and the view model is
 * built from it lazily. onViewCreated hides the spinner, attaches the adapter, feeds each
 * PagedList from the view model into it and toggles the no-data layout from the adapter's hasItems
 * signal. Views are looked up through getters on every access and are not cached.
 */
package app.notifications.list2

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel.ViewModelFactory
import androidx.lifecycle.Observer
import com.zenrilin.tmf.smart_academy.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class NotificationListFragment : Fragment(R.layout.recycler_view_layout) {

    @Inject
    lateinit var defaultViewModelFactory: ViewModelFactory

    /**
     * Looked up in the current view on each read; null until the fragment has a view.
     */
    private val recyclerView get() = run {
        // Each read also installs a fresh LinearLayoutManager; the shown code reads this once,
        // before setting the adapter.
        view?.findViewById<RecyclerView>(R.id.rvRecord)?.apply {
            layoutManager = LinearLayoutManager(context)
        }
    }

    private val spinner get() = run {
        view?.findViewById<AppCompatSpinner>(R.id.spinnerItems)
    }

    private val noDataLayout get() = run {
        view?.findViewById<View>(R.id.noDataLayout)
    }

    /**
     * Lazy because defaultViewModelFactory is set only in onCreate; reading it earlier would hit
     * an uninitialized lateinit.
     */
    private val viewModel by lazy {
        ViewModelProvider(viewModelStore, defaultViewModelFactory)
            .get(NotificationListViewModel::class.java)
    }

    /**
     * Created with the fragment, so it outlives the fragment's views and keeps its current list
     * when the view is recreated.
     */
    private val adapter = NotificationAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the factory is set before anything later can
        // reach the view model.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        spinner?.visibility = View.GONE
        // Visible by default until the adapter reports items.
        noDataLayout?.visibility = View.VISIBLE
        recyclerView?.adapter = adapter
        // Using viewLifecycleOwner removes both observers when the view is destroyed, so no update
        // reaches a destroyed view.
        viewModel.notifications.observe(viewLifecycleOwner, Observer(adapter::submitList))
        adapter.hasItems.observe(viewLifecycleOwner, Observer<Boolean> {
            if (it) noDataLayout?.visibility =
                View.GONE else noDataLayout?.visibility = View.VISIBLE
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
