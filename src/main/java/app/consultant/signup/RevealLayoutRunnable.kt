/*
 * Shows the timer view and the OTP layout with an animated transition rooted at the OTP layout,
 * and does nothing while that layout is null.
 */
package app.consultant.signup

import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionManager
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.AddConsultantActivity

internal class RevealLayoutRunnable(private var activity: AddConsultantActivity) : Runnable {

    override fun run() {
        if (activity.otpLayout != null) {
            // The transition has to begin before the visibility changes so that they are captured
            // and animated.
            TransitionManager.beginDelayedTransition(activity.otpLayout as ViewGroup, null)
            activity.timerView?.visibility = View.VISIBLE
            activity.otpLayout?.visibility = View.VISIBLE
        }
    }
}
