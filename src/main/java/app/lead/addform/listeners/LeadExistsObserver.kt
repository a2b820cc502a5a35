package app.lead.addform.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import app.data.local.UserCheckStatus
import app.utils.ToastHolder
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.presentation.lead.add_lead.AddLeadFormActivity

/**
 * Shows the answer of the duplicate-lead check: an error on the contact number when the server
 * already has the lead, a toast otherwise.
 */
class LeadExistsObserver(private val activity: AddLeadFormActivity) : Observer<UserCheckStatus> {
    override fun onChanged(value: UserCheckStatus) {
        val message = when (value) {
            UserCheckStatus.SUCCESS -> R.string.lead_does_not_exist
            UserCheckStatus.DENIED -> R.string.lead_already_exists
            UserCheckStatus.FAILURE -> R.string.Something_went_wrong
        }
        activity.contactNumberInput.error =
            if (value == UserCheckStatus.DENIED) activity.getString(message) else null
        ToastHolder.toast?.cancel()
        ToastHolder.toast = Toast.makeText(activity.context, message, Toast.LENGTH_SHORT)
        ToastHolder.toast?.show()
    }
}
