/*
 * Handles the change-password response. On success it posts the success toast and LoginActivity as
 * the target class; otherwise it posts the response message.
 */
package app.newpassword.observers

import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.di.network.otp.otp_response.OTPResponse
import com.zenrilin.tmf.smart_academy.presentation.login.LoginActivity
import io.reactivex.functions.Consumer

class SuccessConsumer(val viewModel: NewPasswordViewModel) : Consumer<Pair<Boolean, OTPResponse>> {

    override fun accept(result: Pair<Boolean, OTPResponse>) {
        if (result.first) {
            // postValue is used because, with no observeOn in the chain, this may run on the io
            // thread.
            viewModel.toastResIdLiveData.postValue(R.string.success)
            viewModel.targetClass.postValue(LoginActivity::class.java)
        } else {
            viewModel.message.postValue(result.second.message)
        }
    }

}
