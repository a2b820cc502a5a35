package app.forgotpassword

import android.text.Editable
import android.text.TextWatcher
import com.zenrilin.tmf.smart_academy.presentation.forgot_password.ForgotPasswordActivity

/**
 * TextWatcher that resets the step to the first one whenever the text changes.
 */
class ResetOnTextChangeWatcher(private val activity: ForgotPasswordActivity) : TextWatcher {

    /**
     * Any edit undoes a successful submit: step returns to 1 and successLiveData gets false.
     * Nothing happens while viewModel is null.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.viewModel?.let {
            it.step = 1
            it.successLiveData.postValue(false)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Intentionally empty
    }

    override fun afterTextChanged(s: Editable?) {
        // Intentionally empty
    }

}
