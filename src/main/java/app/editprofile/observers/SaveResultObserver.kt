/*
 * Reacts to the saved flag by showing a success or draft toast, then finishing the activity with
 * RESULT_OK. The two branches differ only in the message shown.
 */
package app.editprofile.observers

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.Observer
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.presentation.profile.edit_profile.EditProfileActivity
import app.utils.ToastHolder

class SaveResultObserver(private val activity: EditProfileActivity) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        // true means the server save succeeded; false means a local draft.
        if (it) {
            val context = activity.context
            try {
                // ToastHolder keeps the last toast shown by any of these observers, so cancelling
                // it keeps toasts from stacking. Any exception from cancel is swallowed.
                ToastHolder.toast?.cancel()
            } catch (e: Exception) {
                // ignored
            }
            // Without a context no toast appears, but the activity still finishes below.
            if (context != null) {
                val toast = Toast.makeText(context, R.string.success, Toast.LENGTH_SHORT)
                ToastHolder.toast = toast
                toast?.show()
            }
            // Both outcomes report RESULT_OK, so the caller cannot tell a draft from an upload by
            // the result code.
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            val context = activity.context
            try {
                ToastHolder.toast?.cancel()
            } catch (e: Exception) {
                // ignored
            }
            if (context != null) {
                val toast = Toast.makeText(context, R.string.successfully_drafted, Toast.LENGTH_SHORT)
                ToastHolder.toast = toast
                toast?.show()
            }
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
