/*
 * Shows a short toast for each non-null string resource id. The previous toast is kept in the
 * shared ToastHolder and cancelled first, so the new one replaces it.
 */
package app.login.listeners

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.Observer
import app.utils.ToastHolder
import com.zenrilin.tmf.smart_academy.presentation.login.LoginActivity

class ToastObserver(private val activity: LoginActivity) : Observer<Int?> {
    override fun onChanged(it: Int?) {
        it?.let {
            // Clearing the value stops LiveData from replaying the same id to an observer attached
            // later.
            activity.viewModel?.toastLiveData?.value = null
            val context: Context? = activity.context
            try {
                ToastHolder.toast?.cancel()
            } catch (e: Exception) {
                // a failure to cancel the previous toast is ignored
            }
            // Without a context, the old toast is still cancelled but no new one is shown.
            if (context != null) {
                val toast = Toast.makeText(context, it, Toast.LENGTH_SHORT)
                ToastHolder.toast = toast
                toast?.show()
            }
        }
    }
}
