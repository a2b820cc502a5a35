/*
 * Applies a field error from the view model to the password form. It first clears the error on all
 * three inputs, then sets the message on the input named by the pair's key.
 */
package app.password

import android.widget.TextView
import androidx.lifecycle.Observer
import com.zenrilin.tmf.smart_academy.presentation.change_password.ChangePasswordActivity

class PasswordErrorObserver(private val activity: ChangePasswordActivity): Observer<Pair<String, String?>>{
    override fun onChanged(pair: Pair<String, String?>) {
        val errorInputs = listOf<TextView?>(activity.oldPasswordInput, activity.newPasswordInput, activity.confirmPasswordInput)
        for (input in errorInputs) {
            input?.error = null
        }
        // Any other key leaves all three fields without an error.
        when (pair.first) {
            "OLD_PASSWORD" -> {
                activity.oldPasswordInput?.let { ChangePasswordActivity.showError(activity, it, pair.second) }
            }
            "NEW_PASSWORD" -> {
                activity.newPasswordInput?.let { ChangePasswordActivity.showError(activity, it, pair.second) }
            }
            "CONFIRM_PASSWORD" -> {
                activity.confirmPasswordInput?.let { ChangePasswordActivity.showError(activity, it, pair.second) }
            }
        }
    }

}
