package consultant.signup.accountdetails

import androidx.lifecycle.Observer
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.add_account_details.AddAccountDetailsActivity

/**
 * Each value pairs a field key with a string resource id for its error.
 */
class FieldErrorObserver (private val activity: AddAccountDetailsActivity): Observer<Pair<String, Int>> {
    override fun onChanged(it: Pair<String, Int>) {
        // An id that cannot be resolved gives an empty message instead of a crash.
        val message = try {
            activity.appContext().resources.getString(it.second)
        } catch (e: Exception) {
            ""
        }
        // Clear every field first so only the latest error is shown.
        listOf(
                activity.binding.accountHolderName,
                activity.binding.accountNumber,
                activity.binding.reAccountNumber,
                activity.binding.panNumber,
                activity.binding.aadharNumber,
                activity.binding.ifscCode)
                .forEach {
                    it.error = null
                }
        // Keys must match exactly. An unknown key leaves all fields cleared and focus unchanged.
        when (it.first) {
            "ReAccountNumber" -> {
                activity.binding.reAccountNumber.error = message
                activity.binding.reAccountNumber.requestFocus()
            }
            "AccountNumber" -> {
                activity.binding.accountNumber.error = message
                activity.binding.accountNumber.requestFocus()
            }
            "PanNumber" -> {
                activity.binding.panNumber.error = message
                activity.binding.panNumber.requestFocus()
            }
            "AccountHolderName" -> {
                activity.binding.accountHolderName.error = message
                activity.binding.accountHolderName.requestFocus()
            }
            "IfscCode" -> {
                activity.binding.ifscCode.error = message
                activity.binding.ifscCode.requestFocus()
            }
            "AadharNumber" -> {
                activity.binding.aadharNumber.error = message
                activity.binding.aadharNumber.requestFocus()
            }
        }
    }
}
