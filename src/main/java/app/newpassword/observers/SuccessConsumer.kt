package app.newpassword.observers

import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.di.network.otp.otp_response.OTPResponse
import com.zenrilin.tmf.smart_academy.presentation.login.LoginActivity
import io.reactivex.functions.Consumer

class SuccessConsumer(val viewModel: NewPasswordViewModel) : Consumer<Pair<Boolean, OTPResponse>> {

    override fun accept(result: Pair<Boolean, OTPResponse>) {
        // first tells whether the change worked: on success, toast and open login; otherwise show
        // the response message.
        if (result.first) {
            viewModel.toastResLiveData.value = R.string.success
            viewModel.navigateLiveData.value = LoginActivity::class.java
        } else {
            viewModel.toastMessageLiveData.value = result.second.message
        }
    }

}
