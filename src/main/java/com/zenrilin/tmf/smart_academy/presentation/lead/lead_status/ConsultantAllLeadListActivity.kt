/*
 * Lists leads across a fixed set of status codes in a paged RecyclerView, with the status spinner
 * hidden. The adapter is built from the view model's database, and its hasItems LiveData drives
 * NoDataViewObserver. The leads LiveData is rebuilt from the lead DAO in each onCreate and
 * observed by LeadListObserver.
 */
package com.zenrilin.tmf.smart_academy.presentation.lead.lead_status

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.paging.toLiveData

import com.zenrilin.tmf.smart_academy.R

import app.ui.base.BaseActivity
import app.lead.status.LeadListObserver
import app.lead.status.LeadStatusViewModel
import app.lead.status.NoDataViewObserver
import app.leads.ui.LeadAdapter

class ConsultantAllLeadListActivity :
    BaseActivity<LeadStatusViewModel>(LeadStatusViewModel::class.java) {
    private val statusSpinnerLazy by lazy {
        findViewById<AppCompatSpinner>(R.id.spinnerItems)
    }

    private val leadAdapterLazy by lazy {
        // If the view model or any link in the chain is null, the adapter receives a null
        // database.
        LeadAdapter(viewModel?.dataRepository?.getPrefs()?.getDatabase())
    }

    val noDataViewLazy = lazy {
        findViewById<View>(R.id.noDataLayout)
    }

    private val recyclerViewLazy by lazy {
        findViewById<RecyclerView>(R.id.rvRecord)?.apply {
            layoutManager = LinearLayoutManager(context)
        }

    }

    val leadAdapter
        get() = leadAdapterLazy

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first, since every lazy view lookup below needs the layout in place.
        initActivity(savedInstanceState, R.layout.activity_consultant_all_lead_list)
        statusSpinnerLazy?.visibility = View.GONE
        recyclerViewLazy?.adapter = leadAdapter
        leadAdapter.hasItems.observe(this, NoDataViewObserver(this))
        // Observers are detached from the previous leads LiveData before it is replaced, so the
        // old source stops delivering to this activity.
        viewModel?.leads?.removeObservers(this)
        viewModel?.apply {

            leads = (
                dataRepository.getPrefs().getDatabase().getLeadDao().queryLeadsPaged(
                    arrayOf("1", "2", "3", "4", "5", "6", "7", "10", "11", "12", "13", "8", "9")
                ).toLiveData(50)
            )
        }
        viewModel?.leads?.observe(this, LeadListObserver(this))
    }

    override fun onSettingsRequested(state: Boolean) {
    }

    override fun onRequestResult(array: IntArray) {
    }

    companion object {
        const val DEFAULT_FILTER = 0
    }
}
