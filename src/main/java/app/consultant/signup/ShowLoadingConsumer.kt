package app.consultant.signup

import app.locale.LoadState
import io.reactivex.functions.Consumer

internal class ShowLoadingConsumer<T>(private val viewModel: AddConsultantViewModel) :
    Consumer<T> {

    /**
     * The argument is ignored. Any value sets loadingState to LOADING.
     */
    override fun accept(disposable: T) {
        viewModel.loadingState.postValue(LoadState.LOADING)
    }

}
