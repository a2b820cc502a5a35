/*
 * Acts on the validation result. When it passed, it sends the reset request and posts loading
 * start and end around it. It then switches to the UI thread, logs in again through
 * PasswordResetMapper and hands the response to ChangePasswordResponseHandler. When it failed, it
 * ends loading and posts the field error pair.
 */
package app.password

import app.locale.LoadState
import app.utils.SchedulerProvider
import com.zenrilin.tmf.smart_academy.di.network.PasswordReset
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

/**
 * [Consumer] the final subscriber which is the closure of [RxJava]
 *
 */
class PasswordResetSubscriber(private val viewModel: ChangePasswordViewModel, private val currentPassword: String?,
                              private val newPassword: String?,
                              private val confirmPassword: String?)
    :Consumer<Pair<Boolean, Pair<String, String>>>{

    override fun accept(t: Pair<Boolean, Pair<String, String>>) {
        if (t.first) {
            val reset = PasswordReset(newPassword, confirmPassword, currentPassword)
            val resetPassword = viewModel.dataRepository.getRepository()
                .resetPassword(reset)



            viewModel.disposables.add( resetPassword.doOnSubscribe(LoadingStartAction(viewModel))
                .observeOn(SchedulerProvider.ui())
                .doOnEvent(LoadingEndAction(viewModel))
                .flatMap(PasswordResetMapper(viewModel, reset))
                .subscribe(ChangePasswordResponseHandler(viewModel), ErrorLogger.instance, Functions.EMPTY_ACTION)
            )
        } else {
            // Validation posted LOADING before checking, so END is posted here to stop the loader.
            viewModel.loadingState.postValue(LoadState.END)
            viewModel.errorLiveData.postValue(t.second)
        }
    }

}
