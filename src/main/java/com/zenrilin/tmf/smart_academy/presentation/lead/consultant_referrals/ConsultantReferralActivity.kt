package com.zenrilin.tmf.smart_academy.presentation.lead.consultant_referrals

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomSQLiteQuery

import b0.h.b.f

import com.zenrilin.tmf.smart_academy.R

import app.core.base.BaseActivity
import app.data.consultant.ConsultantDaoImpl
import app.data.consultant.LeadDataSourceFactory
import app.lead.referral.ReferralListAdapter
import app.lead.referral.ReferralListObserver
import app.lead.referral.ReferralViewModel
import app.lead.referral.ReferralVisibilityObserver

/**
 * Lists active leads with status '1' alongside the active consultant that shares their user_id.
 */
class ConsultantReferralActivity :
    BaseActivity<ReferralViewModel>(ReferralViewModel::class.java) {

    private val referralListLazy by lazy {
        (findViewById<View>(R.id.rvConsultantReferrals) as? RecyclerView)?.apply {
            layoutManager = LinearLayoutManager(context)
        }
    }

    private val referralAdapter = ReferralListAdapter()

    private val noDataViewLazy by lazy {
        findViewById<View>(R.id.noDataLayout)
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The views are looked up lazily, so initLayout must set the layout before
        // referralListLazy is first read below.
        initLayout(savedInstanceState, R.layout.activity_consultant_referral)
        referralListLazy?.adapter = referralAdapter

        getViewModel()?.apply {
            // This throws ClassCastException if academyDao returns another implementation.
            val consultantDao =
                (entry.repository().appDb().academyDao() as ConsultantDaoImpl)

            // The query has no bind arguments. The inner join drops leads with no active
            // consultant, and it repeats a lead once for each active Consultant row with the same
            // user_id.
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


            referrals = f.l0(LeadDataSourceFactory(consultantDao, referalQuery), 20, null, null, null, 14)
        }
        // This observes the object assigned just above and has to come after that assignment.
        getViewModel()?.referrals?.observe(this, ReferralListObserver(this))
        b0.w.a.S(referralAdapter.loadingState, this, ReferralVisibilityObserver(this))
    }

    override fun onStateChanged(state: Boolean) {
    }

    override fun onPermissionsResult(array: IntArray) {
    }
}
