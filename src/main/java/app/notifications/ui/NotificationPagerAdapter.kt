/*
 * Supplies two pages. Position 0 is the notification list, and every other position is the list2
 * fragment imported as InformationBoardFragment. Each call creates a new fragment.
 */
package app.notifications.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.notifications.list2.NotificationListFragment as InformationBoardFragment
import app.notifications.list.NotificationListFragment

class NotificationPagerAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 2
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> NotificationListFragment()
            else -> InformationBoardFragment()
        }
    }
}
