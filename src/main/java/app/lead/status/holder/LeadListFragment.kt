/*
 * Shows a paged list of leads, narrowed by a phase spinner and by a search action view. Each
 * spinner selection or query change removes this fragment's observers from viewModel.leads and
 * builds a new paged LiveData from the lead DAO for the chosen phases and text. It then observes
 * that LiveData with an observer that toggles the empty view and feeds the shared adapter. The
 * query text and viewModel.selectedPhase are the state both callbacks share.
 */
package app.lead.status.holder

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lead.status.FilterItem
import app.lead.status.FilterSpinnerAdapter
import app.viewmodel.ViewModelFactory
import androidx.paging.toLiveData
import com.zenrilin.tmf.smart_academy.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class LeadListFragment : Fragment(R.layout.recycler_view_layout) {
    /**
     * Assigned when the options menu is inflated; the spinner callback reads its query so that
     * changing the phase keeps the current search text.
     */
    var searchView: SearchView? = null

    companion object {
        const val ZERO = 0
    }


    /**
     * Looked up in the current view on each read, so a recreated view is found again; null before
     * the view exists. onViewCreated is the first place that reads it.
     */
    private val recyclerView: RecyclerView? get() = run {
        view?.findViewById<RecyclerView>(R.id.rvRecord)?.apply {
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Filled by AndroidSupportInjection in onCreate; reading viewModel before that throws, because
     * this lateinit is still unset.
     */
    @Inject
    lateinit var defaultViewModelFactory: ViewModelFactory

    /**
     * Scoped to this fragment through ViewModelProvider, so leads and selectedPhase survive
     * recreation such as a rotation.
     */
    val viewModel: LeadViewModel by lazy {
        ViewModelProvider(this, defaultViewModelFactory)[LeadViewModel::class.java]
    }


    /**
     * Like recyclerView, looked up in the current view on each read and null when there is no
     * view.
     */
    val spinner: AppCompatSpinner? get() = run {
        view?.findViewById(R.id.spinnerItems)
    }
    /**
     * One instance for the fragment's life, created on first read; both observers submit their
     * lists to it.
     */
    val adapter: LeadStatusAdapter by lazy { LeadStatusAdapter(viewModel.dataRepository.prefs.database) }

    val emptyView: View? get() = run {
        view?.findViewById<View>(
            R.id.noDataLayout
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so defaultViewModelFactory is set before anything can read
        // viewModel.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Phases 7, 10, 12 and 11 are the same codes the spinner offers besides 0; each page holds
        // 20 rows.
        viewModel.leads = (
            viewModel.dataRepository.prefs.database.getLeadDao()
                .queryLeadsPaged(arrayOf("7", "10", "12", "11"))).toLiveData(
            20, null, null, null
        )
        // Set HasOptionsMenu as True
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Clear the menu first
        menu.clear()

        // Inflate your option menu
        inflater.inflate(R.menu.fragment_search_menu, menu)

        // Find itemSearch in menu, as we have inflated our menu above
        val itemSearch = menu.findItem(R.id.search)

        // Get SearchView from itemSearch actionView
        searchView = itemSearch.actionView as? SearchView

        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Not implemented here
            override fun onQueryTextSubmit(s: String?) = false

            // Rebuilds the query on every text change: with selectedPhase 10 and text "an", only
            // phase "10" is searched, while with 0 all four phases are.
            override fun onQueryTextChange(newText: String): Boolean {
                // Observers must come off the old LiveData before it is replaced, or it would keep
                // submitting its stale lists to the same adapter.
                viewModel.leads?.removeObservers(this@LeadListFragment)
                // Phase "0" searches across all listed phases
                viewModel.leads = when (viewModel.selectedPhase.toString()) {
                    "0" -> (
                        viewModel.dataRepository.prefs.database.getLeadDao().searchLeadsPaged(
                            arrayOf("7", "10", "12", "11"),
                            newText
                        )).toLiveData(
                        20, null, null, null
                    )

                    else ->
                        (
                            viewModel.dataRepository.prefs.database.getLeadDao().searchLeadsPaged(
                                arrayOf(viewModel.selectedPhase.toString()),
                                newText
                            )).toLiveData(
                            20, null, null, null
                        )
                }
                viewModel.leads?.observe(this@LeadListFragment, EmptyStateObserver(this@LeadListFragment))

                // Returning false leaves the SearchView's default handling in place.
                return false
            }
        })

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The item id, not the position, becomes selectedPhase; for example, an item with id 12
        // searches phase "12" only, using the current query text.
        spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Falls back to an empty query while no SearchView exists, for example before the
                // options menu is created.
                val query = searchView?.query?.toString() ?: ""
                viewModel.leads?.removeObservers(this@LeadListFragment)
                viewModel.selectedPhase = id.toInt()
                viewModel.leads = when (viewModel.selectedPhase.toString()) {
                    "0" -> (
                        viewModel.dataRepository.prefs.database.getLeadDao().searchLeadsPaged(
                            arrayOf("7", "10", "12", "11"),
                            query
                        )).toLiveData(
                        20, null, null, null
                    )

                    else ->
                        (
                            viewModel.dataRepository.prefs.database.getLeadDao().searchLeadsPaged(
                                arrayOf(viewModel.selectedPhase.toString()),
                                query
                            )).toLiveData(
                            20, null, null, null
                        )
                }
                viewModel.leads?.observe(this@LeadListFragment, ListUpdateObserver(this@LeadListFragment))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }
        // Each FilterItem pairs a phase code with its label; 0 is the all-phases entry handled by
        // the "0" branch above.
        val spinnerAdapter = FilterSpinnerAdapter(
            context!!,
            listOf(
                FilterItem(0, viewModel.resources.getString(R.string.All)),
                FilterItem(7, viewModel.resources.getString(R.string.ADMITTED)),
                FilterItem(10, viewModel.resources.getString(R.string.ojt)),
                FilterItem(12, viewModel.resources.getString(R.string.graduated)),
                FilterItem(11, viewModel.resources.getString(R.string.placed))
            ), R.layout.simple_drop_down
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        spinner?.adapter = spinnerAdapter
        spinner?.setSelection(0)
        recyclerView?.adapter = adapter

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
