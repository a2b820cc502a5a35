/*
 * Reloads incentives when the course spinner changes: observers of the old list are removed, the
 * course id is set, and the activity observes again.
 */
package app.incentive.listeners

import android.view.View
import android.widget.AdapterView
import com.zenrilin.tmf.smart_academy.presentation.incentive.IncentiveActivity

class SpinnerSelectionListener(val activity: IncentiveActivity) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        activity.viewModel?.apply {
                incentiveList?.removeObservers(activity)
            }
        // Id 0 means no course filter, the same as nothing selected.
        activity.viewModel?.setCourseId(if (id == 0L) null else id)
        activity.observeIncentives()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

        activity.viewModel?.setCourseId(null)
        activity.observeIncentives()
    }

}
