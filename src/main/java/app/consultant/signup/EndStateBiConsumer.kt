package app.consultant.signup

import app.locale.LoadState

internal class EndStateBiConsumer<T1, T2>(private val viewModel: AddConsultantViewModel) :
    e0.a.t.b<T1, T2> {

    /**
     * Both arguments are ignored. Any call sets loadState to END.
     */
    override fun a(t1: T1, t2: T2) {
        viewModel.loadState.i(LoadState.END)
    }
}
