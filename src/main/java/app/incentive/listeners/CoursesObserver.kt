/*
 * Replaces the activity adapter's contents with each observed list of filter items, clearing first
 * so earlier entries never remain.
 */
package app.incentive.listeners

import androidx.lifecycle.Observer
import app.lead.status.FilterItem
import com.zenrilin.tmf.smart_academy.presentation.incentive.IncentiveActivity

class CoursesObserver(val activity: IncentiveActivity) : Observer<List<FilterItem>> {
    override fun onChanged(list: List<FilterItem>) {

        activity.apply {
            adapter.clear()
            adapter.addAll(list)
        }
    }
}
