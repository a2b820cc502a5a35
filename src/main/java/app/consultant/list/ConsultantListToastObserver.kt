/*
 * Shows each posted message as a short toast. The previous toast kept in ToastHolder is cancelled
 * first, so messages replace each other instead of queuing, and nothing is shown when the activity
 * has no context.
 */
package app.consultant.list

import android.widget.Toast
import androidx.lifecycle.Observer
import app.utils.ToastHolder
import com.zenrilin.tmf.smart_academy.presentation.consultant.list.ConsultantListViewActivity

class ConsultantListToastObserver(private val activity: ConsultantListViewActivity) :
    Observer<String> {

    /**
     * Called when the data is changed.
     * @param t The new data
     */
    override fun onChanged(t: String) {
        val context = activity.context
        try {
            ToastHolder.toast?.cancel()
        } catch (e: Exception) {
        }
        if (context != null) {
            ToastHolder.toast = Toast.makeText(context, t, Toast.LENGTH_SHORT).apply { show() }
        }
    }
}
