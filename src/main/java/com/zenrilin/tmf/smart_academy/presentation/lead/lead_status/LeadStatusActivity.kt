/*
 * Hosts a ViewPager2 driven by LeadPagerAdapter, with a TabLayout above it. The pager's
 * orientation and adapter are set first, and TabLayoutMediator then links the two, using
 * TabConfigurator for the tab labels.
 */
package com.zenrilin.tmf.smart_academy.presentation.lead.lead_status

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.viewpager2.widget.ViewPager2

import com.zenrilin.tmf.smart_academy.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import app.ui.base.BaseActivity
import app.lead.status.LeadListViewModel
import app.lead.status.LeadPagerAdapter

class LeadStatusActivity :
    BaseActivity<LeadListViewModel>(LeadListViewModel::class.java) {

    private val tabLayoutLazy by lazy {
        findViewById<TabLayout>(R.id.tabLayout)
    }

    private val pagerLazy by lazy {
        findViewById<ViewPager2>(R.id.vp2_lead_status_pager)
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets the layout that the pager and tab lookups below depend on.
        initActivity(savedInstanceState, R.layout.activity_lead_status)

        val pagerAdapter = LeadPagerAdapter(this)
        pager?.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        pager?.adapter = pagerAdapter

        // Attach the TabLayout to the ViewPager2
        if (pager != null && tabLayout != null) {
            // The mediator is attached only when both views were found; attach() needs the pager's
            // adapter to be set already.
            TabLayoutMediator(tabLayout!!, pager!!, TabConfigurator(pagerAdapter)).attach()
        }
    }

    override fun onSettingsRequested(state: Boolean) {
    }

    override fun onRequestResult(array: IntArray) {
    }


    /**
     * Exposes the lazily found pager, which is null if the layout has no such view.
     */
    val pager: ViewPager2?
        get() = pagerLazy

    val tabLayout: TabLayout?
        get() = tabLayoutLazy

}
