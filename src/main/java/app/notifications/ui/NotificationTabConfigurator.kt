/*
 * Names each notification tab from app resources: position 0 gets financial_board and 1 gets
 * information_board, in the pager adapter's order. Any other position gets an empty title.
 */
package app.notifications.ui

import com.zenrilin.tmf.smart_academy.AppController
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.presentation.notifications.NotificationActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class NotificationTabConfigurator(private val activity: NotificationActivity) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Resources come from AppController.instance, not from the activity passed in.
        val res = AppController.instance.resources

        tab.text = when (position) {
            0 -> res.getString(R.string.financial_board)
            1 -> res.getString(R.string.information_board)
            else -> ""
        }
    }
}
