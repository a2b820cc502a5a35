/*
 * Handles a user-create response. On success true with status 200, it clears the temporary
 * userCreate and userProfileCreate, then posts a move to RegistrationDoneActivity with 1.
 * Otherwise a non-empty error goes to showValidationErrors and an empty or null one is only
 * logged, and the response message is posted as a toast.
 */
package app.consultant.signup

import com.google.gson.Gson
import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.registrations_success.RegistrationDoneActivity
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class UserCreateResponseConsumer<T>(private var viewModel: AddConsultantViewModel) :
    Consumer<T> {

    override fun accept(value: T) {
        val response = value as NetworkWrapper<*>
        if (response.success == true && response.status == 200) {

            //clear temporary data
            viewModel.userCreate = null
            viewModel.userProfileCreate = null

            viewModel.nextScreen.postValue(Pair(RegistrationDoneActivity::class.java, 1))
            // Returning here skips the toast, so success shows no message.
            return
        } else if(!response.error.isNullOrEmpty()) {
            Timber.d("Error from Web User Create")
            viewModel.showValidationErrors(response.error)
        } else {
            Timber.d("Error from Web User Create is Empty==${Gson().toJson(response.error)}")
        }
        viewModel.toastMessage.postValue(response.message)

    }

}
