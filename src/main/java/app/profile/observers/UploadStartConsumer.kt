/*
 * Posts LOADING when the save chain is subscribed, and UploadEndBiConsumer pairs with it by
 * posting END.
 */
package app.profile.observers

import app.locale.LoadState
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class UploadStartConsumer(private val viewModel:ProfileViewModel):Consumer<Disposable> {
    override fun accept(t: Disposable?) {
        viewModel.loadingState.postValue(LoadState.LOADING)
    }
}
