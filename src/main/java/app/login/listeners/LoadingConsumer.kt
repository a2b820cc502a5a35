/*
 * Posts LOADING to the view model's loading state each time it receives a Disposable, which it
 * ignores.
 */
package app.login.listeners

import app.locale.LoadState
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class LoadingConsumer(private val viewModel: LoginViewModel) : Consumer<Disposable> {
    override fun accept(t: Disposable?) {
        viewModel.loadingState.postValue(LoadState.LOADING)
    }
}
