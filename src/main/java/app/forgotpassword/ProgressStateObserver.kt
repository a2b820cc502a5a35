/*
 * Forwards each LoadState to the activity's handleLoadingState; a value of another type throws
 * ClassCastException.
 */
package app.forgotpassword

import androidx.lifecycle.Observer
import app.locale.LoadState
import com.zenrilin.tmf.smart_academy.presentation.forgot_password.ForgotPasswordActivity

class ProgressStateObserver<T>(private val activity: ForgotPasswordActivity) : Observer<T> {

    override fun onChanged(t: T) {
        activity.handleLoadingState(t as LoadState)
    }

}
