/*
 * Passes each observed LoadState unchanged to AddLeadFormActivity.handleLoadingState; LiveData
 * calls onChanged on the main thread, where views may change.
 */
package app.lead.addform.listeners

import androidx.lifecycle.Observer
import app.locale.LoadState
import com.zenrilin.tmf.smart_academy.presentation.lead.add_lead.AddLeadFormActivity

/**
 * Shows or hides the progress overlay.
 */
class LoadStateObserver(private val activity: AddLeadFormActivity) : Observer<LoadState> {
    override fun onChanged(value: LoadState) {
        activity.handleLoadingState(value)
    }
}
