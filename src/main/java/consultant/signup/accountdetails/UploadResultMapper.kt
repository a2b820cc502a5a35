package consultant.signup.accountdetails

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved
import io.reactivex.Flowable
import io.reactivex.functions.Function

internal class UploadResultMapper (val viewModel: ProfileViewModel, val profile: UserProfileSaved): Function<NetworkWrapper, Flowable<NetworkWrapper>> {
    override fun apply(w: NetworkWrapper): Flowable<NetworkWrapper> {
        // The status work runs lazily, on subscription, on whichever scheduler the chain uses.
        return Flowable.fromCallable(UploadStatusCallable(this, w))
    }
}
