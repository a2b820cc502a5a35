package app.dashboard

import app.util.Optional
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved

class ProfileMapper(val viewModel: DashboardViewModel) : io.reactivex.functions.Function<Optional<UserProfileSaved?>, io.reactivex.Single<String>> {

    /**
     * Each profile goes to a new ProfileLoadCallable, which is passed to Single.fromCallable.
     */
    override fun apply(profile: Optional<UserProfileSaved?>): io.reactivex.Single<String> {
        return io.reactivex.Single.fromCallable(ProfileLoadCallable(this, profile))
    }

}
