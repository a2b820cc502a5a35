/*
 * Shows referrals, which are active leads joined with active consultants on user_id, in a paged
 * RecyclerView. onCreate sets the layout, then runs a raw Room query through LeadDataSourceFactory
 * into LiveData that ReferralListObserver consumes. Separately, the adapter's hasItems LiveData
 * drives ReferralVisibilityObserver.
 */
package com.zenrilin.tmf.smart_academy.presentation.lead.consultant_referrals

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomSQLiteQuery

import androidx.paging.toLiveData

import com.zenrilin.tmf.smart_academy.R

import app.ui.base.BaseActivity
import app.data.consultant.ConsultantDaoImpl
import app.data.consultant.LeadDataSourceFactory
import app.lead.referral.ReferralListAdapter
import app.lead.referral.ReferralListObserver
import app.lead.referral.ReferralViewModel
import app.lead.referral.ReferralVisibilityObserver

class ConsultantReferralActivity :
    BaseActivity<ReferralViewModel>(ReferralViewModel::class.java) {

    /**
     * The as? cast yields null if the view is missing or is not a RecyclerView; the layout manager
     * is attached on first access.
     */
    private val referralListLazy by lazy {
        (findViewById<View>(R.id.rvConsultantReferrals) as? RecyclerView)?.apply {
            layoutManager = LinearLayoutManager(context)
        }
    }

    val referralAdapter = ReferralListAdapter()

    /**
     * This is a Lazy object, not a delegate, so callers must read it through .value.
     */
    val noDataViewLazy = lazy {
        findViewById<View>(R.id.noDataLayout)
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The views are looked up lazily, so initActivity must set the layout before
        // referralListLazy is first read below.
        initActivity(savedInstanceState, R.layout.activity_consultant_referral)
        referralListLazy?.adapter = referralAdapter

        viewModel?.apply {
            // This throws ClassCastException if getConsultantDao returns another implementation.
            val consultantDao =
                (dataRepository.getPrefs().getDatabase().getConsultantDao() as ConsultantDaoImpl)

            // The argument count is 0 because the SQL has no bind placeholders; the column aliases
            // are the names the results are read by.
            val referalQuery = RoomSQLiteQuery.acquire(
                """
        SELECT 
        l.mId as id,
        c.name as consultantName ,
        l.name leadName ,l.mobile_created_at leadAddDate
        FROM (select * from LeadEntity where status='1') l
        inner join (select * from Consultant where status='1') c on l.user_id=c.user_id 
        """,
                0
            )


            // Pages are loaded 20 rows at a time.
            referrals = LeadDataSourceFactory(consultantDao, referalQuery).toLiveData(20)
        }
        viewModel?.referrals?.observe(this, ReferralListObserver(this))
        referralAdapter.hasItems.observe(this, ReferralVisibilityObserver(this))
    }

    override fun onSettingsRequested(state: Boolean) {
    }

    override fun onRequestResult(array: IntArray) {
    }
}
