package app.consultant.signup

import com.zenrilin.tmf.smart_academy.R
import io.reactivex.functions.Consumer

class AddConsultantOtpSuccessObserver(private val viewModel: AddConsultantViewModel) :
    Consumer<Int> {
    /**
     * Consume the given value.
     *
     * @param t the value
     * @throws Exception on error
     */
    override fun accept(t: Int?) {
        // 1 means the OTP was accepted
        if (t == 1) {
            // Any other value, including 2 for a rejected OTP and null, shows nothing.
            viewModel.toastResId.value = (R.string.otp_success)
        }
    }
}
