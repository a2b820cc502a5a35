/*
 * Shows validation errors on the password form after clearing both fields' errors.
 */
package app.newpassword.observers

import androidx.lifecycle.Observer
import com.zenrilin.tmf.smart_academy.presentation.forgot_password.new_password.NewPasswordActivity

class PasswordErrorObserver(
    val activity: NewPasswordActivity
) : Observer<Pair<String, String>> {

    override fun onChanged(input: Pair<String, String>) {

        activity.apply {
            arrayOf(
                confirmPasswordField,
                newPasswordField
            ).forEach {
                it?.error = ""
            }
            // Both keys target the new password field, so a mismatch error also appears there and
            // not on the confirm field. Any other key only clears the errors.
            when (input.first) {
                "NEW_PASSWORD", "CONFIRM_PASSWORD" -> {
                    newPasswordField?.error = input.second
                    newPasswordField?.requestFocus()
                }
            }
        }


    }


}
