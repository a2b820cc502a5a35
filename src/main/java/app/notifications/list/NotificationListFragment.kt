/*
 * Shows the notification list from NotificationListViewModel's paged LiveData. An empty-state
 * layout is visible until the adapter reports items. Views are looked up through getters that read
 * the current view.
 */
package app.notifications.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel.ViewModelFactory
import com.zenrilin.tmf.smart_academy.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class NotificationListFragment : Fragment(R.layout.recycler_view_layout) {

    /**
     * Each read looks the view up in the current view, so a recreated view is found again; reached
     * before the view exists, it gives null.
     */
    private val recyclerView get() = run { view?.findViewById<RecyclerView>(R.id.rvRecord)?.apply {
        // Each read of recyclerView also installs a new LinearLayoutManager.
        layoutManager = LinearLayoutManager(context)
    } }
    private val spinner get() = run { view?.findViewById<AppCompatSpinner>(R.id.spinnerItems) }
    private val noDataLayout get() = run { view?.findViewById<View>(R.id.noDataLayout) }

    /**
     * Lazy, so the injected factory is read only at first use in onViewCreated, after injection.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, defaultViewModelFactory)[NotificationListViewModel::class.java]
    }

    /**
     * The adapter is a field, so it outlives the view and keeps its list when the view is
     * recreated.
     */
    private val adapter = NotificationListAdapter()

    //injected
    @Inject
    lateinit var defaultViewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so defaultViewModelFactory is set before any later
        // step uses it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spinner is hidden here. The empty view starts visible until the adapter reports
        // items.
        spinner?.visibility = View.GONE
        noDataLayout?.visibility = View.VISIBLE

        recyclerView?.adapter = adapter

        // viewLifecycleOwner stops these observers at onDestroyView, so observers are not
        // duplicated when the view is recreated.
        viewModel.notifications.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        adapter.hasItems.observe(viewLifecycleOwner) {
            if (it) {
                noDataLayout?.visibility = View.GONE
            } else {
                noDataLayout?.visibility = View.VISIBLE
            }
        }

    }



    override fun onDestroyView() {
        super.onDestroyView()
    }
}
