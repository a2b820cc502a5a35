/*
 * Shows or hides the activity's no-data view from a Boolean: true hides it, while false or null
 * shows it.
 */
package app.lead.status

import android.view.View
import androidx.lifecycle.Observer
import com.zenrilin.tmf.smart_academy.presentation.lead.lead_status.ConsultantAllLeadListActivity

class NoDataViewObserver(private val activity: ConsultantAllLeadListActivity) : Observer<Boolean> {

    override fun onChanged(it: Boolean?) {
        // If this view is null, nothing is toggled.
        val viewNoData = activity.noDataViewLazy.value
        when (it) {
            true -> viewNoData?.hide()
            else -> viewNoData?.show()
        }
    }
}
