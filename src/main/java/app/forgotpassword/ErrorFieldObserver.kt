/*
 * Sets the pair's second item as the contact number field's error and focuses that field; the
 * first item is ignored, and a null field is skipped.
 */
package app.forgotpassword

import androidx.lifecycle.Observer
import com.zenrilin.tmf.smart_academy.presentation.forgot_password.ForgotPasswordActivity

/**
 * Observer to take action on error field
 */
class ErrorFieldObserver<T>(private val activity: ForgotPasswordActivity) : Observer<T> {

    override fun onChanged(t: T) {
        val errorPair = t as Pair<*, *>
        activity.contactNumberField?.let {
            it.error = errorPair.second as CharSequence?
            it.requestFocus()
        }
    }


}
