/*
 * Maps a (success, message) pair to a result code. Success moves the view model to STEP_OTP and
 * yields 1; failure posts the message as a toast and yields 2.
 */
package app.consultant.signup

import io.reactivex.functions.Function

internal class OtpRequestResultMapper(private val viewModel:AddConsultantViewModel) : Function<Any, Int> {

    override fun apply(value: Any): Int {
        val responsePair = value as Pair<Boolean, String?>
        return if (responsePair.first) {
            viewModel.setStep(AddConsultantViewModel.STEP_OTP)

            1
        } else {
            viewModel.toastMessage.postValue(responsePair.second)
            2
        }
    }

}
