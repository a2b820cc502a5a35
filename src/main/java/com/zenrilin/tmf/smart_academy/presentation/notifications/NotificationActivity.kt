/*
 * Shows notifications in pages that swipe horizontally, with a tab strip above them. The pager
 * gets its adapter first, and then a TabLayoutMediator links tabs to pages, with tab setup handed
 * to NotificationTabConfigurator. The permission, menu and settings callbacks are deliberately
 * no-ops.
 */
package com.zenrilin.tmf.smart_academy.presentation.notifications

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.BaseActivity
import app.notifications.ui.NotificationPagerAdapter
import app.notifications.ui.NotificationTabConfigurator
import app.notifications.ui.NotificationViewModel
import com.zenrilin.tmf.smart_academy.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class NotificationActivity : BaseActivity<NotificationViewModel>(NotificationViewModel::class.java) {

    /**
     * Safe casts make both views null when the id is missing or belongs to another view type, and
     * the code below copes with either being null.
     */
    private val tabLayout by lazy { findViewById<View>(R.id.tabLayout) as? TabLayout }
    private val viewPager by lazy { findViewById<View>(R.id.viewPager2) as? ViewPager2 }
    private val pagerAdapter by lazy { NotificationPagerAdapter(this) }
    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        initActivity(savedInstanceState, R.layout.activity_notification)

        viewPager?.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // The adapter has to be set before attach, because TabLayoutMediator.attach fails when the
        // pager has no adapter.
        viewPager?.adapter = pagerAdapter
        if (tabLayout != null && viewPager != null) {
            TabLayoutMediator(
                tabLayout!!, viewPager!!,
                NotificationTabConfigurator(this)
            ).attach()
        }
    }

    override fun onRequestResult(array: IntArray) = Unit

    override fun inflateMenu(menu: Menu?, inflater: MenuInflater?) = Unit

    override fun onSettingsRequested(requestedFromSetting: Boolean) = Unit
}
