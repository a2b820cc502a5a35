/*
 * Passes each new loading state from the view model straight to the login activity's
 * handleLoadingState.
 */
package app.login.listeners

import androidx.lifecycle.Observer
import app.locale.LoadState
import com.zenrilin.tmf.smart_academy.presentation.login.LoginActivity

class LoadStateObserver(private val activity: LoginActivity) : Observer<LoadState> {
    override fun onChanged(it: LoadState) {
        activity.handleLoadingState(it)
    }
}
