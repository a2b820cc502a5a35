package app.forgotpassword

import androidx.lifecycle.MutableLiveData

/**
 * Consumer class to take action on the submit result.
 */
@Suppress("UNCHECKED_CAST")
class SubmitResultConsumer<T : Any>(private val viewModel: ForgotPasswordViewModel) : io.reactivex.functions.Consumer<T> {

    override fun accept(t: T) {
        val result = t as Pair<Boolean, Any>
        // Success advances to step 2; failure leaves step unchanged and forwards the second item
        // to message.
        if (result.first) {
            viewModel.step = 2
            viewModel.successLiveData.postValue(true)
        } else {
            viewModel.successLiveData.postValue(false)
            (viewModel.message as MutableLiveData<Any?>).postValue(result.second)
        }
    }

}
