/*
 * Shows a server message as a short toast. It first cancels any toast kept in the shared holder so
 * only the newest is visible, and it shows nothing when the activity has no context.
 */
package app.password

import android.widget.Toast
import androidx.lifecycle.Observer
import app.utils.ToastHolder
import com.zenrilin.tmf.smart_academy.presentation.change_password.ChangePasswordActivity

class PasswordMessageObserver(private val activity: ChangePasswordActivity) : Observer<String>{
    override fun onChanged(message: String?) {
        val context = activity.context

        try {
            ToastHolder.toast?.cancel()
        } catch (e: java.lang.Exception) {
        }
        if (context != null) {
            val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
            ToastHolder.toast = toast
            toast?.show()
        }
    }

}
