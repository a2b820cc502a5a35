/*
 * Checks the three password inputs in order and stops at the first failure. It returns whether
 * they passed, together with a (field key, message) pair for the failing field. The key selects
 * which input PasswordErrorObserver marks, and the message comes from the view model's resources.
 */
package app.password

import app.locale.LoadState
import com.zenrilin.tmf.smart_academy.R
import java.util.concurrent.Callable
import java.util.regex.Pattern

/**
 * [Callable] to handle the basic validation,  before letting the server
 * handle actual transactions
 */
class PasswordValidationCallable(val viewModel: ChangePasswordViewModel, private val currentPassword: String?, private val newPassword: String?, private val confirmPassword: String?): Callable<Pair<Boolean, Pair<String, String>>>{
    override fun call(): Pair<Boolean, Pair<String, String>> {
        viewModel.loadingState.postValue(LoadState.LOADING)
        var isValid = false
        val validationResult: Pair<String, String> = when {
            currentPassword.isNullOrEmpty() -> {

                Pair("OLD_PASSWORD", viewModel.resources.getString(R.string.enter_old_password))
            }
            newPassword.isNullOrEmpty() -> {
                Pair("NEW_PASSWORD", viewModel.resources.getString(R.string.enter_valid_password))
            }
            // The regex below also demands eight characters, but this earlier check gives the
            // specific length message. For example, "Abc12" fails here and not below.
            newPassword.length < 8 -> {
                Pair("NEW_PASSWORD", viewModel.resources.getString(R.string.password_length))
            }
            // Requires at least one lower-case letter, one upper-case letter and one digit, and
            // allows only ASCII letters and digits. For example, "Passw0rd" passes but "Passw0rd!"
            // fails.
            !Pattern.matches("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z\\d]{8,}$", newPassword) -> {
                Pair("NEW_PASSWORD", viewModel.resources.getString(R.string.password_case_sensative))
            }
            confirmPassword != newPassword -> {
                Pair(
                    "CONFIRM_PASSWORD",
                    viewModel.resources.getString(R.string.new_password_and_confirm_password_does_not_match)
                )
            }
            else -> {
                isValid = true
                Pair("", "")
            }
        }

        return Pair(isValid, validationResult)
    }

}
