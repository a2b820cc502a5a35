/*
 * Passes every load-state change, including null, to the account-details activity's
 * handleLoadingState, which decides how loading is shown.
 */
package consultant.signup.accountdetails

import androidx.lifecycle.Observer
import app.locale.LoadState
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.add_account_details.AddAccountDetailsActivity

class SignupStateObserver (private val activity: AddAccountDetailsActivity): Observer<LoadState?> {
    override fun onChanged(it: LoadState?) {
        activity.handleLoadingState(it)
    }
}
