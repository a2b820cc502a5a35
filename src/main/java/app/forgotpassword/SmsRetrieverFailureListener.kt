/*
 * When the SMS retriever fails, logs the error and, if OtpStepObserver marked the SMS receiver as
 * registered, unregisters it and updates the activity's flag.
 */
package app.forgotpassword

import com.zenrilin.tmf.smart_academy.presentation.forgot_password.ForgotPasswordActivity
import com.google.android.gms.tasks.OnFailureListener

class SmsRetrieverFailureListener(private val activity: ForgotPasswordActivity) : OnFailureListener {

    override fun onFailure(it: Exception) {
        timber.log.Timber.e(it)
        var receiverRegistered = activity.receiverRegistered
        if (receiverRegistered) {
            // Here true means unregistering succeeded; a failure is logged and gives false.
            receiverRegistered = try {
                activity.context.unregisterReceiver(activity.smsReceiver)
                true
            } catch (e: Exception) {
                timber.log.Timber.e(e)
                false
            }
            /**
             * The receiver stays marked as registered only if unregistering it failed.
             */
            activity.receiverRegistered = !receiverRegistered
        }
    }

}
