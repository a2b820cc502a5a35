package app.consultant.signup

import app.locale.LoadState

internal class ShowLoadingProgressConsumer<T>(private var viewModel: AddConsultantViewModel) : e0.a.t.d<T> {

    override fun a(t: T) {
        // The argument is ignored. Any value sets loadState to LOADING.
        viewModel.loadState.i(LoadState.LOADING)
    }

}
