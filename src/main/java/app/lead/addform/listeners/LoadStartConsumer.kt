package app.lead.addform.listeners

import app.locale.LoadState
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Shows the progress overlay when the save starts.
 */
class LoadStartConsumer<T>(private val model: LeadFormViewModel) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        model.loadingState.postValue(LoadState.LOADING)
    }
}
