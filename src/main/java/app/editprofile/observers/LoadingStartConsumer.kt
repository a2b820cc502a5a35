/*
 * Posts LoadState.LOADING for any item it receives, whatever its value.
 */
package app.editprofile.observers

import app.locale.LoadState
import io.reactivex.functions.Consumer

class LoadingStartConsumer(private val viewModel: EditProfileViewModel) : Consumer<Any> {

    override fun accept(it: Any) {
        viewModel.loadingState.postValue(LoadState.LOADING)
    }
}
