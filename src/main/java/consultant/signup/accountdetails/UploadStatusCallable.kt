/*
 * Runs when the Maybe is subscribed. It marks the saved profile's upload status as 2 and writes
 * the profile to the user-profile DAO only for a successful response. It then passes the response
 * on unchanged.
 */
package consultant.signup.accountdetails

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import timber.log.Timber
import java.util.concurrent.Callable

internal class UploadStatusCallable (private val parent: UploadResultMapper, private val wrapper: NetworkWrapper<Any>): Callable<NetworkWrapper<Any>> {
    override fun call(): NetworkWrapper<Any> {
        // The status is set on the in-memory profile even when the response failed, but only a
        // success stores it.
        parent.profile.uploadStatus = 2
        if (wrapper.success == true) {
            try {
                parent.viewModel.dataRepository.getPrefs().getDatabase()
                        .getUserProfileDao().update(parent.profile)
            } catch (e: Exception) {
                // A database failure is logged, and the response is still returned downstream.
                Timber.e(e)
            }
        }
        return wrapper
    }
}
