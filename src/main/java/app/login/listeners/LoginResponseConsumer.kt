/*
 * Handles a login response. On success it saves the user, starts sync and posts the dashboard as
 * the next screen; on failure it posts the response message, if there is one.
 */
package app.login.listeners

import com.zenrilin.tmf.smart_academy.presentation.dashboard.DashboardActivity
import com.zenrilin.tmf.smart_academy.repository.network_responses.login.UserResponse
import io.reactivex.functions.Consumer

class LoginResponseConsumer(private val viewModel: LoginViewModel) : Consumer<UserResponse> {
    override fun accept(t: UserResponse) {
        // success is nullable, and null counts as failure.
        if (t.success == true) {
            viewModel.dataRepository.prefs.saveUser(t)
            viewModel.dataRepository.startSync()
            viewModel.targetClass.postValue(DashboardActivity::class.java)
        } else {
            // A null or empty message posts nothing, so no error text is shown.
            if (!t.message.isNullOrEmpty()) {
                viewModel.message.postValue(t.message)
            }
        }
    }
}
