package app.consultant.signup

import app.locale.LoadState
import io.reactivex.functions.BiConsumer

internal class EndStateBiConsumer<T1, T2>(private val viewModel: AddConsultantViewModel) :
    BiConsumer<T1, T2> {

    /**
     * Both arguments are ignored. Any call sets loadingState to END.
     */
    override fun accept(t1: T1, t2: T2) {
        viewModel.loadingState.postValue(LoadState.END)
    }
}
