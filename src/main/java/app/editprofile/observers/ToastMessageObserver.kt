/*
 * Shows each posted string as a short toast, replacing the toast stored in ToastHolder.
 */
package app.editprofile.observers

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zenrilin.tmf.smart_academy.presentation.profile.edit_profile.EditProfileActivity
import app.utils.ToastHolder

class ToastMessageObserver(private val activity: EditProfileActivity) : Observer<String> {

    override fun onChanged(it: String) {
        val context = activity.context
        // Any earlier toast is cancelled first, so only the newest message stays visible.
        // Exceptions from cancel are ignored.
        try {
            ToastHolder.toast?.cancel()
        } catch (e: Exception) {
            // ignored
        }
        // With no context nothing is shown, and the old toast stays cancelled.
        if (context != null) {
            val toast = Toast.makeText(context, it, Toast.LENGTH_SHORT)
            ToastHolder.toast = toast
            toast?.show()
        }
    }
}
