/*
 * Shows each observed message as a short toast, first cancelling the shared toast so that toasts
 * don't queue.
 */
package app.newpassword.observers

import android.widget.Toast
import androidx.lifecycle.Observer
import app.utils.ToastHolder
import com.zenrilin.tmf.smart_academy.presentation.forgot_password.new_password.NewPasswordActivity

class ToastMessageObserver(val activity: NewPasswordActivity) : Observer<String> {
    override fun onChanged(t: String) {

        val context = activity.context
        // A failure while cancelling is ignored so that the new toast is still shown.
        try {
            ToastHolder.toast?.cancel()
        } catch (e: Exception) {
        }
        if (context != null) {
            ToastHolder.toast =
                Toast.makeText(context, t, Toast.LENGTH_SHORT)
            ToastHolder.toast?.show()
        }

    }

}
