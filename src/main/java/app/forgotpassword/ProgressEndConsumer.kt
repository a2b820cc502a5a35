package app.forgotpassword

import app.locale.LoadState

/**
 * Consumer to update ViewModel that the loading process has ended
 */
class ProgressEndConsumer<T1 : Any?, T2 : Any?>(private val viewModel: ForgotPasswordViewModel) : io.reactivex.functions.BiConsumer<T1, T2> {

    /**
     * Both arguments are ignored; only END is passed to loadState.
     */
    override fun accept(t1: T1, t2: T2) {
        viewModel.loadingState.postValue(LoadState.END)
    }

}
