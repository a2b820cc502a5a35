/*
 * Forwards loading-state changes, such as the LOADING and END values posted by the request
 * consumers, to the new-password activity.
 */
package app.newpassword.observers

import androidx.lifecycle.Observer
import app.locale.LoadState
import com.zenrilin.tmf.smart_academy.presentation.forgot_password.new_password.NewPasswordActivity

class StateObserver(val activity: NewPasswordActivity) : Observer<LoadState> {
    override fun onChanged(t: LoadState) {
        // Each LoadState goes straight to the activity's handleLoadingState.
        activity.handleLoadingState(t)
    }

}
