/*
 * Shows each message as a short toast through the shared ToastHolder, cancelling the previous
 * toast first so toasts replace rather than queue.
 */
package app.forgotpassword

import android.widget.Toast
import androidx.lifecycle.Observer
import app.utils.ToastHolder
import com.zenrilin.tmf.smart_academy.presentation.forgot_password.ForgotPasswordActivity

/**
 * Observer for showing toast message
 */
@Suppress("UNCHECKED_CAST")
class ToastMessageObserver<T>(private val activity: ForgotPasswordActivity) : Observer<T> {

    override fun onChanged(t: T) {
        val message = t as String
        val context = activity.context
        try {
            ToastHolder.toast?.cancel()
        } catch (ignored: Exception) {
        }

        // With a null context the old toast is still cancelled, but no new one is shown.
        if (context != null) {
            ToastHolder.toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
            ToastHolder.toast?.show()
        }
    }

}
