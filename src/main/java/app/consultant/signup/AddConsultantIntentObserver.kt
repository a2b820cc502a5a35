/*
 * Starts the activity class posted with a step number and finishes this one, after resetting the
 * step to STEP_DETAILS.
 */
package app.consultant.signup

import android.content.Intent
import androidx.lifecycle.Observer
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.AddConsultantActivity

class AddConsultantIntentObserver(private val activity: AddConsultantActivity) :
    Observer<Pair<Class<*>, Int>> {
    override fun onChanged(classStepPair: Pair<Class<*>, Int>) {
        activity.viewModel?.setStep(AddConsultantViewModel.STEP_DETAILS)
        activity.startActivity(
            Intent(activity.context, classStepPair.first).apply {
                // Only step 1 adds FROM_ADD_DETAILS = true; for example,
                // Pair(SomeActivity::class.java, 2) starts the screen without the extra.
                if (classStepPair.second == 1)
                    putExtra("FROM_ADD_DETAILS", true)
            }
        )
        activity.finish()
    }
}
