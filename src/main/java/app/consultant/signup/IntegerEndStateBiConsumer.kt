package app.consultant.signup

import app.locale.LoadState

internal class IntegerEndStateBiConsumer<T1, T2>(private var viewModel: AddConsultantViewModel) : e0.a.t.b<T1, T2> {

    override fun a(t1: T1,
                   t2: T2) {
        // Both arguments are ignored. Any call sets loadState to END.
        viewModel.loadState.i(LoadState.END)
    }

}
