/*
 * Checks a new password in a fixed order. It returns false with the first failing field key and
 * message, or true with empty strings.
 */
package app.newpassword.observers

import com.zenrilin.tmf.smart_academy.R
import java.util.concurrent.Callable
import java.util.regex.Pattern

class PasswordValidator(
    val viewModel: NewPasswordViewModel,
    val password: String?,
    val confirmPassword: String?
) : Callable<Pair<Boolean, Pair<String, String>>> {
    override fun call(): Pair<Boolean, Pair<String, String>> = when {
        password.isNullOrEmpty() -> false to Pair(
            "NEW_PASSWORD",
            viewModel.res.getString(R.string.enter_valid_password)
        )
        // This check comes before the pattern so that a short password gets the length message.
        password.length < 8 -> false to Pair(
            "NEW_PASSWORD",
            viewModel.res.getString(R.string.password_length)
        )
        // The password needs a lowercase letter, an uppercase letter and a digit, and may contain
        // only letters and digits. For example, "Abcdefg1" passes and "Abcdefg!" fails.
        !Pattern.matches(
            "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z\\d]{8,}$",
            password
        ) -> false to Pair(
            "NEW_PASSWORD",
            viewModel.res.getString(R.string.password_case_sensative)
        )
        confirmPassword != password -> false to Pair(
            "CONFIRM_PASSWORD",
            viewModel.res.getString(R.string.new_password_and_confirm_password_does_not_match)
        )
        else -> true to Pair("", "")
    }
}
