/*
 * Handles an (ok, OTPResponse) pair: success shows the OTP toast and asks for NewPasswordActivity
 * with the reset token, while failure posts the server message.
 */
package app.forgotpassword

import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.di.network.otp.otp_response.OTPResponse
import com.zenrilin.tmf.smart_academy.presentation.forgot_password.new_password.NewPasswordActivity

class OtpResponseConsumer<T : Any>(val viewModel: ForgotPasswordViewModel) : io.reactivex.functions.Consumer<T> {

    override fun accept(t: T) {
        val response = t as Pair<Boolean, OTPResponse>
        if (response.first) {
            viewModel.toastResId.postValue(R.string.otp_success)
            // A null token becomes "" under TOKEN_RESET, in the (class, extras) shape that
            // ActivityNavigationObserver reads.
            viewModel.navigationArgs.postValue(NewPasswordActivity::class.java to mapOf("TOKEN_RESET" to (response.second.passwordResetToken ?: "")))
        } else
            viewModel.message.postValue(response.second.message)
    }

}
