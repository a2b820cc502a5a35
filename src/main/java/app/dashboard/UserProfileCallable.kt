/*
 * Reads the saved profile from the Room DAO and wraps it in Optional, because RxJava 2 rejects a
 * null value returned from fromCallable.
 */
package app.dashboard

import app.util.Optional
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved
import java.util.concurrent.Callable

class UserProfileCallable(private val viewModel: DashboardViewModel) : Callable<Optional<UserProfileSaved?>> {

    @Throws(Exception::class)
    override fun call(): Optional<UserProfileSaved?> {
        val profile = viewModel.dataRepository.getPrefs().getDatabase().getUserProfileDao().getUserProfile()
        return Optional(profile)
    }

}
