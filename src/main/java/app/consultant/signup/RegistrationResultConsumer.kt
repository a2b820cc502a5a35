/*
 * Handles a registration response. Only success true together with status 200 posts a move to
 * RegistrationDoneActivity with 0. Otherwise a non-empty error is passed to showValidationErrors
 * and an empty or null one is only logged; in both failure cases the response message is posted as
 * a toast.
 */
package app.consultant.signup

import com.google.gson.Gson
import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.registrations_success.RegistrationDoneActivity
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class RegistrationResultConsumer<T>(private var viewModel: AddConsultantViewModel) : Consumer<T> {

    override fun accept(value: T) {
        val response = value as NetworkWrapper<*>
        if (response.success == true && response.status == 200) {
            viewModel.nextScreen.postValue(Pair(RegistrationDoneActivity::class.java, 0))
            // Returning here means a successful response posts no toast.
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
