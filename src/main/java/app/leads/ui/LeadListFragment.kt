/*
 * Shows a searchable paged list of leads that can be filtered by status. Picking a spinner item
 * stores its id as the view model's selected status, and both that and a change in search text ask
 * the view model for a new paged LiveData. Each time, the fragment detaches itself from the
 * previous LiveData and observes the new one. The observer toggles the empty-state layout and
 * hands the list to the shared LeadAdapter. The view model and the adapter are built lazily from
 * the injected factory, so they must not be read before injection in onCreate.
 */
package app.leads.ui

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
import app.lead.status.FilterSpinnerAdapter
import app.viewmodel.ViewModelFactory
import com.zenrilin.tmf.smart_academy.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class LeadListFragment : Fragment(R.layout.recycler_view_layout) {

  @Inject
  lateinit var defaultViewModelFactory: ViewModelFactory

  var searchView: SearchView? = null

  /**
   * Looked up in the current view on each read, so a recreated view is found again; null before
   * the view exists.
   */
  private val recyclerView: RecyclerView? get() = run {
    // Each read installs a fresh LinearLayoutManager on the list it finds.
    view?.findViewById<RecyclerView>(R.id.rvRecord)?.also {
      it.layoutManager = LinearLayoutManager(it.context)
    }
  }

  private val viewModel: LeadStatusViewModel by lazy {
    ViewModelProvider(this, defaultViewModelFactory).get(LeadStatusViewModel::class.java)
  }

  private val spinner: AppCompatSpinner? get() = run {
    view?.findViewById<AppCompatSpinner>(R.id.spinnerItems)
  }

  /**
   * Reaching the database through the view model means the first read also creates the view model.
   */
  val leadAdapter: LeadAdapter by lazy {
    LeadAdapter(
        appDb = viewModel.dataRepository.getPrefs().getDatabase()
    )
  }

  val noDataLayout: View? get() = run {
    view?.findViewById<View>(R.id.noDataLayout)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate so the factory is set before anything can ask for the
    // view model.
    AndroidSupportInjection.inject(this)
    setHasOptionsMenu(true)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateOptionsMenu(menu: Menu,
      inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    // Clearing first keeps the inflated search item from being added beside items already in the
    // menu.
    menu.clear()
    inflater.inflate(R.menu.fragment_search_menu, menu)
    val itemSearch = menu.findItem(R.id.search)
    // A safe cast: if the action view is not a SearchView, searchView stays null and no listener
    // is set.
    this.searchView = itemSearch.actionView as? SearchView
    searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

      override fun onQueryTextSubmit(query: String?): Boolean {
        return false
      }

      override fun onQueryTextChange(newText: String?): Boolean {
        // Observers are removed from the old LiveData before it is replaced, so an earlier query
        // cannot keep submitting its lists to the adapter.
        viewModel.leadPages?.removeObservers(this@LeadListFragment)
        viewModel.leadPages = viewModel.getFilteredLeadPages(
            newText
        )
        viewModel.leadPages?.observe(this@LeadListFragment,
            SearchResultObserver(
                this@LeadListFragment))
        // Returning false on change and submit leaves any default SearchView handling in place.
        return false
      }
    })
  }

  override fun onStart() {
    super.onStart()
  }

  override fun onViewCreated(view: View,
      savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(parent: AdapterView<*>?,
          view: View?,
          position: Int,
          id: Long) {
        // The current search text is kept, so changing the status keeps the same search; with no
        // SearchView it is an empty string.
        val query = searchView?.query?.toString() ?: ""
        viewModel.leadPages?.removeObservers(this@LeadListFragment)
        // The selected status must be set before the query, because getFilteredLeadPages reads it.
        viewModel.selectedStatusId = id.toInt()
        viewModel.leadPages = viewModel.getFilteredLeadPages(
            query
        )
        viewModel.leadPages?.observe(this@LeadListFragment,
            SpinnerResultObserver(
                this@LeadListFragment))
      }

      override fun onNothingSelected(parent: AdapterView<*>?) {

      }
    }

    // The spinner is filled from the same filter list whose ids the view model queries by.
    val filterItems = viewModel.getFilterItems()
    FilterSpinnerAdapter(
        context = this.context!!,
        items = filterItems,
        resource = R.layout.simple_drop_down).also { adapter ->
      // Specify the layout to use when the list of choices appears
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
      // Apply the adapter to the spinner
      spinner?.adapter = adapter
    }

    // Starts on position 0, the first filter item.
    spinner?.setSelection(0)


    // Reading recyclerView here also sets its layout manager before the adapter is attached.
    recyclerView?.adapter = leadAdapter
  }

  override fun onDestroyView() {
    super.onDestroyView()

  }

  private companion object {
    const val DEFAULT_FILTER_ID = 0
  }
}
