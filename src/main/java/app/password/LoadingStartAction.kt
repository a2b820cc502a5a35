package app.password

import app.locale.LoadState
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * [Consumer] to handle showing a loader when the is a network call
 * in progress
 */
class LoadingStartAction(private val owner: ChangePasswordViewModel): Consumer<Disposable> {
    /**
     * postValue, because subscription happens on the io thread.
     */
    override fun accept(t: Disposable) {
        owner.loadingState.postValue(LoadState.LOADING)
    }

}
