/*
 * Shows the string resource posted as an Int as a short toast, replacing any toast still held in
 * ToastHolder. A null id or a missing context leaves the screen without a toast.
 */
package app.consultant.list

import android.widget.Toast
import androidx.lifecycle.Observer
import app.utils.ToastHolder
import com.zenrilin.tmf.smart_academy.presentation.consultant.list.ConsultantListViewActivity

class ConsultantListToastResIdObserver(private val activity: ConsultantListViewActivity) :
    Observer<Int> {

    /**
     * Called when the data is changed.
     * @param t The new data
     */
    override fun onChanged(t: Int?) {
        val context = activity.context
        try {
            // Errors from cancelling are swallowed so they cannot stop the new toast.
            ToastHolder.toast?.cancel()
        } catch (e: Exception) {
        }
        if (context != null && t != null) {
            ToastHolder.toast = Toast.makeText(context, t, Toast.LENGTH_SHORT).apply { show() }
        }
    }
}
