package app.password

import app.locale.LoadState
import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import io.reactivex.functions.BiConsumer

/**
 * [BiConsumer] to handle showing a loader when the is a network call
 * and is completed the call
 */
class LoadingEndAction(private val owner: ChangePasswordViewModel): BiConsumer<NetworkWrapper<Any>, Throwable?> {
    /**
     * doOnEvent fires on both success and error, so the loader always ends. The result and error
     * are ignored.
     */
    override fun accept(t1: NetworkWrapper<Any>?, t2: Throwable?) {
        owner.loadingState.postValue(LoadState.END)
    }

}
