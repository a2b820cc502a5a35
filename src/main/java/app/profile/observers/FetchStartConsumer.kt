/*
 * Posts LOADING when the network profile fetch is subscribed, so progress shows during the
 * request.
 */
package app.profile.observers

import app.locale.LoadState
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class FetchStartConsumer(private val viewModel:ProfileViewModel):Consumer<Disposable> {
    override fun accept(t: Disposable?) {
        viewModel.loadingState.postValue(LoadState.LOADING)
    }
}
