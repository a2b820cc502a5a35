/*
 * Shows a validation error on one field of the account-details form. The pair's first value names
 * the field, and its second is a string resource id for the message.
 */
package consultant.signup.accountdetails

import androidx.lifecycle.Observer
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.add_account_details.AddAccountDetailsActivity

class FieldErrorObserver (private val activity: AddAccountDetailsActivity): Observer<Pair<String, Int>> {
    override fun onChanged(it: Pair<String, Int>) {
        // A resource id that cannot be resolved gives an empty message instead of a crash.
        val message = try {
            activity.context.resources.getString(it.second)
        } catch (e: Exception) {
            ""
        }
        // All six fields are cleared first, so only the field named in the latest update keeps an
        // error.
        listOf(
                activity.accountHolderName,
                activity.accountNumber,
                activity.reAccountNumber,
                activity.pan,
                activity.aadharNumber,
                activity.ifscCode)
                .forEach {
                    it.error = null
                }
        // Keys must match these exact strings; an unknown key leaves every field cleared and shows
        // no error.
        when (it.first) {
            "ReAccountNumber" -> {
                activity.reAccountNumber.error = message
                // Requesting focus moves the cursor to the field in error so the user can correct
                // it.
                activity.reAccountNumber.requestFocus()
            }
            "AccountNumber" -> {
                activity.accountNumber.error = message
                activity.accountNumber.requestFocus()
            }
            "PanNumber" -> {
                activity.pan.error = message
                activity.pan.requestFocus()
            }
            "AccountHolderName" -> {
                activity.accountHolderName.error = message
                activity.accountHolderName.requestFocus()
            }
            "IfscCode" -> {
                activity.ifscCode.error = message
                activity.ifscCode.requestFocus()
            }
            "AadharNumber" -> {
                activity.aadharNumber.error = message
                activity.aadharNumber.requestFocus()
            }
        }
    }
}
