/*
 * Shows a string resource as a short toast through the shared ToastHolder, replacing whatever
 * toast it holds.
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
class ToastResIdObserver<T>(private val activity: ForgotPasswordActivity) : Observer<T> {

    override fun onChanged(t: T) {
        val messageId = t as Int?
        val context = activity.context
        try {
            // Errors from cancelling are ignored.
            ToastHolder.toast?.cancel()
        } catch (ignored: Exception) {
        }
        // A null id or context still cancels the previous toast but shows nothing.
        if (context != null && messageId != null) {
            ToastHolder.toast = Toast.makeText(context, messageId, Toast.LENGTH_SHORT)
            ToastHolder.toast?.show()
        }

    }
}
