/*
 * Posts END when the save chain finishes, on success and on error alike.
 */
package app.profile.observers

import app.locale.LoadState
import io.reactivex.functions.BiConsumer

class UploadEndBiConsumer(private val viewModel: ProfileViewModel):BiConsumer<Any?, Throwable?> {
    override fun accept(t1: Any?, t2: Throwable?) {
        viewModel.loadingState.postValue(LoadState.END)
    }
}
