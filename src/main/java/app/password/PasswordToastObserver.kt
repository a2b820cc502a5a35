/*
 * Shows a string resource as a short toast after cancelling any toast still held in the shared
 * holder. A null id or missing context only cancels the previous toast.
 */
package app.password

import android.widget.Toast
import androidx.lifecycle.Observer
import app.utils.ToastHolder
import com.zenrilin.tmf.smart_academy.presentation.change_password.ChangePasswordActivity

class PasswordToastObserver(private val activity: ChangePasswordActivity):Observer<Int>{
    override fun onChanged(resId: Int?) {
        val context = activity.context
        try {
            ToastHolder.toast?.cancel()
        } catch (e: Exception) {
        }
        if (context != null) {
            resId?.let {
                ToastHolder.toast = Toast.makeText(context, it, Toast.LENGTH_SHORT)
                ToastHolder.toast?.show()
            }
        }
    }

}
