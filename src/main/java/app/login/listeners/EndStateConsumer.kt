/*
 * Posts END to the view model's loading state once a request finishes.
 */
package app.login.listeners

import app.locale.LoadState
import com.zenrilin.tmf.smart_academy.repository.network_responses.login.UserResponse
import io.reactivex.functions.BiConsumer

class EndStateConsumer(private val viewModel: LoginViewModel) :
    BiConsumer<UserResponse?, Throwable?> {
    override fun accept(t1: UserResponse?, t2: Throwable?) {
        // Runs on success and error alike; both arguments are ignored.
        viewModel.loadingState.postValue(LoadState.END)
    }
}
