/*
 * Shows a list of leads that can be searched and filtered: a spinner picks the status filter, a
 * search field in the options menu supplies the text, and each change asks LeadStatusViewModel for
 * a new result through getLeadList. Before each request the fragment removes its observers from
 * the view model's current leadsLiveData, then observes the new result with a search or spinner
 * observer. The view model is built lazily from defaultViewModelFactory, so injection in onCreate
 * must run before its first use. The row adapter is built lazily from the view model's database.
 */
package app.lead.list

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrilin.tmf.smart_academy.R
import app.lead.status.FilterSpinnerAdapter
import app.lead.status.FilterItem
import app.viewmodel.ViewModelFactory
import dagger.android.support.AndroidSupportInjection

class LeadListFragment: Fragment(R.layout.recycler_view_layout) {

	/**
	 * Looked up again on each access, and null whenever the fragment has no view.
	 */
	private val recyclerView: RecyclerView? get() = run {
		view?.findViewById<RecyclerView>(R.id.rvRecord)?.apply {
			layoutManager = LinearLayoutManager(context)
		}
	}

	private val viewModel: LeadStatusViewModel by lazy {
		ViewModelProvider(this, defaultViewModelFactory).get(LeadStatusViewModel::class.java)
	}

	private val spinner: AppCompatSpinner? get() = run {
		view?.findViewById<AppCompatSpinner?>(R.id.spinnerItems)
	}

	val adapter: LeadStatusAdapter by lazy {
		LeadStatusAdapter(viewModel.dataRepository.getPrefs().getDatabase())
	}

	val noDataLayout: View? get() = run {
		view?.findViewById<View>(R.id.noDataLayout)
	}

	lateinit var defaultViewModelFactory: ViewModelFactory

	/**
	 * Injection runs before super.onCreate, so defaultViewModelFactory is set before anything
	 * reads viewModel. setHasOptionsMenu is what makes onCreateOptionsMenu get called.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		AndroidSupportInjection.inject(this)
		setHasOptionsMenu(true)
		super.onCreate(savedInstanceState)
	}

	var searchView: SearchView? = null

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)
		// Removes any items already in the menu, so only the items from this fragment's search
		// menu remain.
		menu.clear()
		inflater.inflate(R.menu.fragment_search_menu, menu)
		val itemSearch: MenuItem = menu.findItem(R.id.search)
		searchView = itemSearch.actionView as? SearchView
		searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
			override fun onQueryTextSubmit(query: String?): Boolean = false

			override fun onQueryTextChange(newText: String?): Boolean {
				viewModel.leadsLiveData?.removeObservers(this@LeadListFragment)
				// Search keeps the current selectedStatus and changes only the text.
				viewModel.getLeadList(viewModel.selectedStatus, newText ?: "")
						?.observe(this@LeadListFragment, SearchResultObserver(this@LeadListFragment))
				return false
			}

		})

	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		spinner?.apply {

			// The listener is attached before the adapter and selection are set, so the spinner's
			// initial selection can load the first list.
			onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
				override fun onNothingSelected(parent: AdapterView<*>?) {

				}

				override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
					val query = searchView?.query?.toString() ?: ""
					viewModel.leadsLiveData?.removeObservers(this@LeadListFragment)
					// The status passed is the row's item id, not its position, together with any
					// search text already typed.
					viewModel.getLeadList(id.toInt(), query)
							?.observe(this@LeadListFragment, SpinnerResultObserver(this@LeadListFragment))

				}

			}
		}

		val adapterItems = resources.getStringArray(R.array.Backed_Out_Filter_Items)
		val filterItems = ArrayList<FilterItem>(adapterItems.size)
		// Row 0 maps to FILTER_NONE, rows 1 and 2 map to statuses 3 and 4, and any further row
		// maps to its own index.
		adapterItems.forEachIndexed { index, value ->
			val item = when(index) {
				0 -> FilterItem(FILTER_NONE, value)
				1 -> FilterItem(3, value)
				2 -> FilterItem(4, value)
				else -> FilterItem(index, value)
			}
			filterItems.add(item)
		}
		val adapter = FilterSpinnerAdapter(context!!, filterItems, R.layout.simple_drop_down)
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
		spinner?.adapter = adapter
		spinner?.setSelection(0)

		recyclerView?.adapter = this.adapter
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	companion object {
		const val FILTER_NONE = 0

		@JvmStatic
		fun getNoDataLayout(f: LeadListFragment) = f.noDataLayout
	}
}
