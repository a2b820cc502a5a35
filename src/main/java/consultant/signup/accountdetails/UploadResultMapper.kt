/*
 * Turns each network response into a Maybe that runs UploadStatusCallable with this mapper's view
 * model and saved profile, for use as an RxJava function that returns a Maybe.
 */
package consultant.signup.accountdetails

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved
import io.reactivex.Maybe
import io.reactivex.functions.Function

/**
 * Both fields are public so that the callable can read them.
 */
internal class UploadResultMapper (val viewModel: ProfileViewModel, val profile: UserProfileSaved): Function<NetworkWrapper<Any>, Maybe<NetworkWrapper<Any>>> {
    override fun apply(wrapper: NetworkWrapper<Any>): Maybe<NetworkWrapper<Any>> {
        return Maybe.fromCallable(UploadStatusCallable(this, wrapper))
    }
}
