package app.forgotpassword

import app.locale.LoadState

/**
 * Consumer to update ViewModel that the loading process has started
 */
class ProgressStartConsumer<T : Any>(private val viewModel: ForgotPasswordViewModel) : io.reactivex.functions.Consumer<T> {

    /**
     * The emitted value is ignored; any emission passes LOADING to loadState.
     */
    override fun accept(t: T) {
        viewModel.loadingState.postValue(LoadState.LOADING)
    }

}
