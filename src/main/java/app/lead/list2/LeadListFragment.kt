/*
 * Shows phase-"5" leads as a paged list, with a toolbar search that replaces the list with
 * matching leads. onCreate injects the view model factory before anything reads the lazy view
 * model. onViewCreated attaches the adapter and observes the full query. Each change to the search
 * text swaps the view model's leadPages for a new query after detaching the old observers. The
 * observers call back into noDataLayout and adapter.
 */
package app.lead.list2

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.paging.toLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel.ViewModelFactory
import com.zenrilin.tmf.smart_academy.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class LeadListFragment : Fragment(R.layout.recycler_view_layout) {

    companion object {
        private const val defaultFlag = 0
    }

    /**
     * The view is looked up on every access, so this is null before the fragment's view exists and
     * after it is destroyed.
     */
    private val spinner: AppCompatSpinner? get() = run {
        view?.findViewById<AppCompatSpinner>(R.id.spinnerItems)
    }
    /**
     * Every access also installs a new LinearLayoutManager, so it should be read only once per
     * view, as onViewCreated does.
     */
    private val recyclerView: RecyclerView? get() = run {
        view?.findViewById<RecyclerView>(R.id.rvRecord)?.apply {
            layoutManager = LinearLayoutManager(context)
        }
    }
    /**
     * Built on first use from the view model's database, so the injected factory must already be
     * set. It lives as long as the fragment, so a recreated view reuses the same adapter.
     */
    val adapter by lazy {
        LeadListAdapter(viewModel.dataRepository.getPrefs().getDatabase())
    }
    private val viewModel: LeadListViewModel by lazy {
        // Scoped to this fragment's viewModelStore. Reading it before injection throws
        // UninitializedPropertyAccessException on defaultViewModelFactory.
        ViewModelProvider(viewModelStore, defaultViewModelFactory).get(LeadListViewModel::class.java)
    }
    val noDataLayout get() = run {
        view?.findViewById<View>(R.id.noDataLayout)
    }
    var searchView: SearchView? = null

    @Inject
    lateinit var defaultViewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that the factory is set before anything can request the
        // view model.
        AndroidSupportInjection.inject(this)
        super.setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes any items the menu already holds, so only the search menu's items remain.
        menu.clear()
        inflater.inflate(R.menu.fragment_search_menu, menu)
        val item = menu.findItem(R.id.search)
        searchView = item.actionView as? SearchView
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // The old query's LiveData must be detached first. Otherwise it would keep pushing
                // its lists into the shared adapter and overwrite the search results.
                viewModel.leadPages?.removeObservers(this@LeadListFragment)
                // Every text change builds a new paged search over phase "5" with pages of 50.
                viewModel.leadPages = viewModel.dataRepository.getPrefs().getDatabase().getLeadDao().searchLeadsPaged(
                    arrayOf("5"),
                    newText
                )
                    .toLiveData(50)
                viewModel.leadPages?.observe(this@LeadListFragment, SearchResultObserver(this@LeadListFragment))
                // Returning false leaves default handling to the SearchView.
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        spinner?.setVisibility(View.GONE)
        recyclerView?.adapter = adapter
        // Detaches any query left from an earlier view of this fragment, for the same reason as in
        // the search listener.
        viewModel.leadPages?.removeObservers(this@LeadListFragment)
        viewModel.leadPages = viewModel.dataRepository.getPrefs().getDatabase().getLeadDao().queryLeadsPaged(arrayOf("5"))
            .toLiveData(50)
        viewModel.leadPages?.observe(this@LeadListFragment, InitialListObserver(this@LeadListFragment))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
