package app.lead.addform.listeners

import androidx.lifecycle.Observer
import com.zenrilin.tmf.smart_academy.presentation.lead.add_lead.AddLeadFormActivity

/**
 * Closes the form once the lead is saved, without the discard confirmation of the back key.
 */
class NavigateAfterSaveObserver(private val activity: AddLeadFormActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            activity.finish()
        }
    }
}
