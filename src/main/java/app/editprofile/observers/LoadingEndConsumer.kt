/*
 * Posts LoadState.END whether the result or the error arrives, ignoring both arguments.
 */
package app.editprofile.observers

import app.locale.LoadState
import io.reactivex.functions.BiConsumer

class LoadingEndConsumer(private val viewModel: EditProfileViewModel) : BiConsumer<Any?, Throwable?> {

    override fun accept(t1: Any?, t2: Throwable?) {
        viewModel.loadingState.postValue(LoadState.END)
    }
}
