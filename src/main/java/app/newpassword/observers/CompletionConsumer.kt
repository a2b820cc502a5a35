/*
 * Posts END to the loading state whatever value or error is passed in, so both outcomes end
 * loading.
 */
package app.newpassword.observers

import app.locale.LoadState
import io.reactivex.functions.BiConsumer

class CompletionConsumer<T : Any?, T1 : Any?>(val viewModel: NewPasswordViewModel) :
    BiConsumer<T, T1> {
    override fun accept(t: T, t1: T1) {
        viewModel.loadingState.postValue(
            LoadState.END)
    }

}
