/*
 * Shows a string resource id as a short toast and replaces any previous toast kept in ToastHolder.
 */
package consultant.signup.accountdetails

import android.widget.Toast
import androidx.lifecycle.Observer
import app.utils.ToastHolder
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.add_account_details.AddAccountDetailsActivity

class IntegerToastObserver (private val activity: AddAccountDetailsActivity): Observer<Int?> {
    override fun onChanged(it: Int?) {
        val context = activity.context
        // A failure while cancelling is ignored.
        try {
            ToastHolder.toast?.cancel()
        } catch (e: Exception) {
        }
        // A null id or a missing context shows nothing; the Int overload of makeText treats the
        // value as a resource id.
        if (context != null && it != null) {
            ToastHolder.toast =
                Toast.makeText(context, it, Toast.LENGTH_SHORT)
            ToastHolder.toast?.show()
        }
    }
}
