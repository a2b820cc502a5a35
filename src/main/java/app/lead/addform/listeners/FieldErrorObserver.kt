package app.lead.addform.listeners

import androidx.lifecycle.Observer
import com.zenrilin.tmf.smart_academy.presentation.lead.add_lead.AddLeadFormActivity

/**
 * Each value pairs a field key with a string resource id for its error. Only the latest error is
 * shown.
 */
class FieldErrorObserver(private val activity: AddLeadFormActivity) : Observer<Pair<String, Int>> {
    override fun onChanged(value: Pair<String, Int>) {
        activity.nameInput.error = null
        activity.contactNumberInput.error = null
        val field = when (value.first) {
            "FIRST_NAME" -> activity.nameInput
            "PHONE_NUMBER" -> activity.contactNumberInput
            else -> null
        }
        field?.error = activity.getString(value.second)
        field?.requestFocus()
    }
}
