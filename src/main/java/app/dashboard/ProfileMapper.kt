package app.dashboard

import app.util.Optional
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved

class ProfileMapper(val viewModel: DashboardViewModel) : io.reactivex.functions.Function<Optional<UserProfileSaved?>, Any> {

    /**
     * Each profile goes to a new ProfileLoadCallable, which is passed to e0.a.o.h.
     */
    override fun apply(profile: Optional<UserProfileSaved?>): Any {
        return e0.a.o.h(ProfileLoadCallable(this, profile))
    }

}
