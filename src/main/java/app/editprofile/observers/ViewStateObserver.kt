/*
 * Passes each loading state the activity observes, such as LOADING or END, to the activity's
 * handleLoadingState, which drives how the screen shows loading.
 */
package app.editprofile.observers

import app.locale.LoadState
import androidx.lifecycle.Observer
import com.zenrilin.tmf.smart_academy.presentation.profile.edit_profile.EditProfileActivity

class ViewStateObserver(private val activity: EditProfileActivity) : Observer<LoadState> {

    /**
     * Null states are forwarded unchanged to handleLoadingState.
     */
    override fun onChanged(t: LoadState?) {
        activity.handleLoadingState(t)
    }
}
