/*
 * Shows each string as a short toast. It first cancels the previous toast held in the shared
 * ToastHolder, so new messages replace old ones instead of queuing.
 */
package app.dashboard

import android.widget.Toast
import androidx.lifecycle.Observer
import app.utils.ToastHolder
import com.zenrilin.tmf.smart_academy.presentation.dashboard.DashboardActivity

class ToastObserver(private val activity: DashboardActivity): Observer<String> {
    override fun onChanged(it: String) {
        val context = activity.context
        // Any exception from cancelling is swallowed.
        try {
            ToastHolder.toast?.cancel()
        } catch (e: Exception) {
        }
        // Without a context nothing is shown, and the cancelled toast stays in ToastHolder.
        if (context != null) {
            ToastHolder.toast = Toast.makeText(context, it, Toast.LENGTH_SHORT)
            ToastHolder.toast?.show()
        }
    }
}
