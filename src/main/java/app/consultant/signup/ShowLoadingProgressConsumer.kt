package app.consultant.signup

import app.locale.LoadState
import io.reactivex.functions.Consumer

internal class ShowLoadingProgressConsumer<T>(private var viewModel: AddConsultantViewModel) : Consumer<T> {

    override fun accept(t: T) {
        // The argument is ignored. Any value sets loadingState to LOADING.
        viewModel.loadingState.postValue(LoadState.LOADING)
    }

}
