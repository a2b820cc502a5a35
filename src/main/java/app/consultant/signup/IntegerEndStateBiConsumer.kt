package app.consultant.signup

import app.locale.LoadState
import io.reactivex.functions.BiConsumer

internal class IntegerEndStateBiConsumer<T1, T2>(private var viewModel: AddConsultantViewModel) : BiConsumer<T1, T2> {

    override fun accept(t1: T1,
                   t2: T2) {
        // Both arguments are ignored. Any call sets loadingState to END.
        viewModel.loadingState.postValue(LoadState.END)
    }

}
