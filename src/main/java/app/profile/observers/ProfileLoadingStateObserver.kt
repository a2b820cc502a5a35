/*
 * Forwards each loading state change, null included, to the activity's handleLoadingState.
 */
package app.profile.observers

import androidx.lifecycle.Observer
import app.locale.LoadState
import com.zenrilin.tmf.smart_academy.presentation.profile.ProfileActivity

class ProfileLoadingStateObserver(private val activity:ProfileActivity):Observer<LoadState> {
    override fun onChanged(t: LoadState?) {
        activity.handleLoadingState(t)
    }
}
