/*
 * Takes countdown strings and writes each into the activity's timer view. When the text is "0:01",
 * it clears focus from the OTP field and calls hideOtpViews instead.
 */
package app.consultant.signup

import io.reactivex.functions.Consumer

import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.AddConsultantActivity

internal class CountdownTextConsumer<T>(private var activity: AddConsultantActivity) : Consumer<T> {

    override fun accept(value: T) {
        val text = value as String
        if(text != "0:01") {
            activity.timerView?.clearFocus()
            activity.timerView?.setTextKeepState(text)

        } else {
            activity.verifyOtpField?.clearFocus()
            activity.hideOtpViews()
        }
    }

}
