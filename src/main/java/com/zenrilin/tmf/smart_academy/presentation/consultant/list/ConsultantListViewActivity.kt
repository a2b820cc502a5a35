/*
 * Shows active consultants in a paged list, with an empty-state layout and an add button. onCreate
 * inflates the layout, then attaches a layout manager and the adapter to the recycler view. It
 * builds a Room query through the view model's repository and wraps it in paged LiveData. Only
 * after that does it register the list and toast observers. The order matters: pagedList must be
 * assigned before it is observed.
 */
package com.zenrilin.tmf.smart_academy.presentation.consultant.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.paging.toLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.RoomSQLiteQuery
import app.ui.base.BaseActivity
import app.data.consultant.ConsultantDaoImpl
import app.data.consultant.ConsultantDataSourceFactory
import app.consultant.list.ConsultantListAddClickListener
import app.consultant.list.ConsultantListAdapter
import app.consultant.list.ConsultantListChangeObserver
import app.consultant.list.ConsultantListToastObserver
import app.consultant.list.ConsultantListToastResIdObserver
import app.consultant.list.ConsultantListViewModel
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.custom_view.RecyclerViewEmptySupport
import com.google.android.material.floatingactionbutton.FloatingActionButton

class ConsultantListViewActivity : BaseActivity<ConsultantListViewModel>(ConsultantListViewModel::class.java) {

    val consultantAdapter: ConsultantListAdapter = ConsultantListAdapter()


    /**
     * Looked up lazily on first access, so it must not be touched before initActivity has set the
     * layout.
     */
    val recyclerView by lazy {
        findViewById<RecyclerViewEmptySupport>(R.id.rvConsultant)
    }

    private val emptyLayout by lazy {
        findViewById<View>(R.id.noDataLayout)
    }

    private val addUserButton by lazy {
        findViewById<FloatingActionButton>(R.id.fabAddUser)
    }

    override fun onSettingsRequested(show: Boolean) {}

    override fun onRequestResult(intArray: IntArray) {}

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {

        initActivity(savedInstanceState, R.layout.activity_consultant_list_view)


        addUserButton?.setOnClickListener(ConsultantListAddClickListener(this))


        // Gives emptyLayout to the custom recycler view, which uses it for the no-data state.
        recyclerView?.setEmptyView(emptyLayout)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = consultantAdapter
        viewModel?.let {
            // The cast throws ClassCastException if the database returns any other DAO
            // implementation.
            val consultantDao = it.dataRepository.getPrefs().getDatabase().getConsultantDao() as ConsultantDaoImpl
            // Active consultants joined with the name of their active academy
            val sharedQuery = RoomSQLiteQuery.acquire(
                """Select c.*,
             academy.name as academy_name 
             from Consultant c
            left join (SELECT * FROM AcademyTable WHERE status='1') academy ON c.academyId=academy.id
            where c.status='1'""",
                0
            )
            // The 0 passed to acquire above means the query has no bind arguments. The left join
            // keeps consultants whose academy is inactive or missing; for them academy_name is
            // null. toLiveData(50) loads pages of 50 rows.
            it.pagedList = ConsultantDataSourceFactory(consultantDao, sharedQuery).toLiveData(50)
        }
        // If viewModel is null, none of these observers is registered and the list stays empty.
        viewModel?.pagedList?.observe(this, ConsultantListChangeObserver(this))
        viewModel?.message?.observe(this, ConsultantListToastObserver(this))
        viewModel?.toastResIdLiveData?.observe(
            this,
            ConsultantListToastResIdObserver(this)
        )

    }
}
