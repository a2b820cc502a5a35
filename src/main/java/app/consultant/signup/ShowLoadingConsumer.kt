package app.consultant.signup

import app.locale.LoadState

internal class ShowLoadingConsumer<T>(private val viewModel: AddConsultantViewModel) :
    e0.a.t.d<T> {

    /**
     * The argument is ignored. Any value sets loadState to LOADING.
     */
    override fun a(disposable: T) {
        viewModel.loadState.i(LoadState.LOADING)
    }

}
