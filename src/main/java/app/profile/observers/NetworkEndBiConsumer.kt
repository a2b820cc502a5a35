/*
 * Posts END once the network profile fetch finishes. doOnEvent calls it with either the result or
 * the error, so END is posted on success and on failure alike.
 */
package app.profile.observers

import app.locale.LoadState
import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved
import io.reactivex.functions.BiConsumer

class NetworkEndBiConsumer(private val viewModel:ProfileViewModel): BiConsumer<NetworkWrapper<UserProfileSaved>?, Throwable?> {
    override fun accept(t1: NetworkWrapper<UserProfileSaved>?, t2: Throwable?) {
        viewModel.loadingState.postValue(LoadState.END)
    }
}
