package app.password

import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.repository.network_responses.login.UserResponse
import io.reactivex.functions.Consumer

/**
 * [Consumer] to handle and deal with the response from the
 * server and the local user
 */
class ChangePasswordResponseHandler(private val viewModel: ChangePasswordViewModel): Consumer<UserResponse>{
    /**
     * On success the user is saved, a sync starts, and the screen closes after a toast.
     */
    override fun accept(t: UserResponse) {
        if (t.success == true) {
            viewModel.dataRepository.getPrefs().saveUser(t)
            viewModel.dataRepository.startSync()
            viewModel.toastResIdLiveData.postValue(R.string.success)
            viewModel.finishLiveData.postValue(true)
        } else {
            // A generic message is shown when the message is empty, whether or not error is set.
            when {
                t.message.isNullOrEmpty() -> {
                    viewModel.toastResIdLiveData.postValue(R.string.Something_went_wrong)
                }
                !t.message.isNullOrEmpty() -> {
                    viewModel.message.postValue(t.message)
                }
            }
        }
    }

}
