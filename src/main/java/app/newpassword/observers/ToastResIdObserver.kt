/*
 * Shows each observed string resource id as a short toast, after cancelling the previous shared
 * toast.
 */
package app.newpassword.observers

import android.widget.Toast
import androidx.lifecycle.Observer
import app.utils.ToastHolder
import com.zenrilin.tmf.smart_academy.presentation.forgot_password.new_password.NewPasswordActivity

class ToastResIdObserver(val activity: NewPasswordActivity) : Observer<Int> {
    override fun onChanged(t: Int?) {
        val context = activity.context
        try {
            ToastHolder.toast?.cancel()
        } catch (e: Exception) {
        }


        // A null id still cancels the old toast but shows nothing, and nothing is shown while the
        // context is null.
        if (context != null && t != null) {
            ToastHolder.toast = Toast.makeText(context, t, Toast.LENGTH_SHORT)
            ToastHolder.toast?.show()
        }

    }

}
