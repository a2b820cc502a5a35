/*
 * Supplies three pager pages, each a LeadListFragment from a different package.
 */
package app.lead.status

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class LeadPagerAdapter (activity: AppCompatActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 3

    /**
     * Builds a new fragment on each call, because FragmentStateAdapter keeps and restores
     * fragments per position itself.
     */
    override fun createFragment(position: Int): Fragment {
        // Return a NEW fragment instance in createFragment(int)
        return when(position) {
            0 -> app.leads.ui.LeadListFragment()
            1 -> app.lead.list.LeadListFragment()
            2 -> app.lead.status.holder.LeadListFragment()
            else -> app.leads.ui.LeadListFragment()
        }
    }
}
