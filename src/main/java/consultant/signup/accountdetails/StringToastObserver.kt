/*
 * Shows a string message as a short toast after cancelling the previous toast held in the shared
 * ToastHolder, so only the newest message stays visible.
 */
package consultant.signup.accountdetails

import android.widget.Toast
import androidx.lifecycle.Observer
import app.utils.ToastHolder
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.add_account_details.AddAccountDetailsActivity

class StringToastObserver (private val activity: AddAccountDetailsActivity): Observer<String> {
    override fun onChanged(it: String) {
        val context = activity.context
        try {
            // Exceptions from cancelling are swallowed so that the new toast is still tried.
            ToastHolder.toast?.cancel()
        } catch (e: Exception) {
        }
        // Nothing is shown when the activity has no context.
        if (context != null) {
            ToastHolder.toast =
                Toast.makeText(context, it, Toast.LENGTH_SHORT)
            ToastHolder.toast?.show()
        }
    }
}
