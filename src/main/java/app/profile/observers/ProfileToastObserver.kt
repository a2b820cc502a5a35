/*
 * Shows each posted string resource as a short toast, and first cancels the previous toast held in
 * ToastHolder so that toasts don't queue up.
 */
package app.profile.observers

import android.widget.Toast
import androidx.lifecycle.Observer
import app.utils.ToastHolder
import com.zenrilin.tmf.smart_academy.presentation.profile.ProfileActivity

class ProfileToastObserver(private val activity:ProfileActivity):Observer<Int> {
    override fun onChanged(t: Int?) {
        val ctx = activity.context
        try {
            ToastHolder.toast?.cancel()
        }catch (ex:Exception){

        }
        // A missing context or a null id shows nothing, but the earlier toast has still been
        // cancelled.
        if(ctx != null && t!= null) {
            val toast = Toast.makeText(ctx, t, Toast.LENGTH_SHORT)
            ToastHolder.toast = toast
            toast?.show()
        }
    }
}
