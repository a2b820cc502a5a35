/*
 * Shows a string resource id as a short toast, replacing the toast stored in ToastHolder.
 */
package app.editprofile.observers

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zenrilin.tmf.smart_academy.presentation.profile.edit_profile.EditProfileActivity
import app.utils.ToastHolder

class ToastResourceObserver(private val activity: EditProfileActivity) : Observer<Int?> {

    override fun onChanged(it: Int?) {
        val context = activity.context
        try {
            ToastHolder.toast?.cancel()
        } catch (e: Exception) {
            // ignored
        }
        // A null id still cancels the current toast above but shows nothing new, so posting null
        // clears the toast on screen.
        if (context != null && it != null) {
            val toast = Toast.makeText(context, it, Toast.LENGTH_SHORT)
            ToastHolder.toast = toast
            toast?.show()
        }
    }
}
