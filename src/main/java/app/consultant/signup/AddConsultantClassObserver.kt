/*
 * Moves the sign-up flow to whatever activity class is posted. The step is reset to STEP_DETAILS,
 * the new screen is started, and this activity finishes so Back does not return to it.
 */
package app.consultant.signup

import android.content.Intent
import androidx.lifecycle.Observer
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.AddConsultantActivity

//on next screen
class AddConsultantClassObserver(private val activity: AddConsultantActivity) :
    Observer<Class<*>> {

    override fun onChanged(activityClass: Class<*>) {
        // start next activity
        activity.viewModel?.setStep(AddConsultantViewModel.STEP_DETAILS)
        activity.startActivity(Intent(activity.context, activityClass))
        activity.finish()
    }
}
