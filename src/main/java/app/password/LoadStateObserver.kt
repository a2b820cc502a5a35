/*
 * Relays each load state of the change-password screen to
 * ChangePasswordActivity.handleLoadingState; the activity, not this observer, decides what each
 * state shows.
 */
package app.password

import androidx.lifecycle.Observer
import app.locale.LoadState
import com.zenrilin.tmf.smart_academy.presentation.change_password.ChangePasswordActivity

class LoadStateObserver(private val activity: ChangePasswordActivity): Observer<LoadState> {
    override fun onChanged(state: LoadState?) {
        // Passes the state through unchanged, including null.
        activity.handleLoadingState(state)
    }
}
