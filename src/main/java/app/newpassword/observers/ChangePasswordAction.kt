/*
 * Acts on a password validation result. A valid result sends the change-password request with the
 * view model's reset token. The request posts LOADING on subscribe, posts END on success or error,
 * passes the response to SuccessConsumer and logs errors. An invalid result puts the field key and
 * message on errorLiveData.
 */
package app.newpassword.observers

import app.utils.SchedulerProvider
import com.zenrilin.tmf.smart_academy.di.network.forgot_password.ForgotChangePasswordRequest
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

class ChangePasswordAction(
    val viewModel: NewPasswordViewModel,
    val newPassword: String?,
    val confirmPassword: String?
) : Consumer<Pair<Boolean, Pair<String, String>>> {
    override fun accept(result: Pair<Boolean, Pair<String, String>>) {
        if (result.first) {
            viewModel.apply {

                // Added to disposables so disposing that container cancels the pending
                // request.
                disposables.add(
                    dataRepository.repository.changePassword(
                        ForgotChangePasswordRequest(
                            resetToken,
                            newPassword
                        )
                    )
                        .doOnSubscribe(LoadingStartConsumer(this))
                        .subscribeOn(SchedulerProvider.io())
                        .doOnEvent(CompletionConsumer(this))
                        .subscribe(
                            SuccessConsumer(this),
                            ErrorLogConsumer,
                            Functions.EMPTY_ACTION
                        )
                )

            }
        } else {
            // This sets the value synchronously, so this branch must run on the main thread.
            viewModel.errorLiveData.value = result.second
        }
    }
}
