package app.consultant.signup

import app.locale.LoadState

internal class ResetStateBiConsumer<T1, T2>(private var viewModel: AddConsultantViewModel): e0.a.t.b<T1, T2> {

    /**
     * This runs for any arguments, so temporary user data is dropped after failures too.
     */
    override fun a(t: T1,
                   t2: T2) {
        //clear temporary data
        viewModel.userCreate = null
        viewModel.userProfileCreate = null

        viewModel.loadState.i(LoadState.END)
    }

}
