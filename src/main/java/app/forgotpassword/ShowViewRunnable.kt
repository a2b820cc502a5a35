/*
 * Makes the activity's timer text visible when run, doing nothing while that view is null.
 */
package app.forgotpassword

import android.view.View
import com.zenrilin.tmf.smart_academy.presentation.forgot_password.ForgotPasswordActivity

/**
 * Runnable for showing the timer view.
 */
class ShowViewRunnable(private val activity: ForgotPasswordActivity) : Runnable {

    override fun run() {
        activity.timerText?.visibility = View.VISIBLE
    }

}
