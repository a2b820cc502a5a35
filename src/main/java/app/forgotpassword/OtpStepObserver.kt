/*
 * Reacts to whether an OTP was sent. True clears the OTP field, shows submit, starts the SMS
 * retriever and registers the SMS receiver. False hides submit and the timer and disposes the
 * activity's subscriptions.
 */
package app.forgotpassword

import android.content.IntentFilter
import android.view.View
import androidx.lifecycle.Observer
import com.zenrilin.tmf.smart_academy.presentation.forgot_password.ForgotPasswordActivity
import com.google.android.gms.auth.api.phone.SmsRetriever

class OtpStepObserver<T>(private val activity: ForgotPasswordActivity) : Observer<T> {

    override fun onChanged(t: T) {
        val otpSent = t as Boolean
        if (otpSent) {
            activity.otpField?.setText("")
            activity.submitButton?.visibility = View.VISIBLE
            val retrieverTask = activity.credentialsClient.startSmsRetriever()
            var receiverRegistered = false
            try {
                activity.context.registerReceiver(activity.smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION))
                // Set only after registration succeeds, so SmsRetrieverFailureListener unregisters
                // only a receiver that was registered.
                receiverRegistered = true
            } catch (e: Exception) {
                timber.log.Timber.e(e)
            }

            with(activity) {
                // Stored before the failure listener is attached, because that listener reads this
                // flag.
                this.receiverRegistered = receiverRegistered
                retrieverTask.addOnSuccessListener(IgnoreSuccessListener)
                retrieverTask.addOnFailureListener(SmsRetrieverFailureListener(this))
            }
            activity.startResendTimer()
            activity.startResendTimer()
        } else {
            activity.submitButton?.visibility = View.GONE
            activity.disposables.clear()
            activity.timerText?.visibility = View.GONE
        }
    }

}
