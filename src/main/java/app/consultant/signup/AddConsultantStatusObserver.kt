package app.consultant.signup

import androidx.lifecycle.Observer
import app.locale.LoadState
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.AddConsultantActivity

class AddConsultantStatusObserver(private val activity: AddConsultantActivity) :
    Observer<LoadState> {
    /**
     * Called when the data is changed.
     * @param t The new data
     */
    override fun onChanged(t: LoadState) {
        // Every load state is forwarded, and the activity decides how it is shown.
        activity.handleLoadingState(state = t)
    }
}
