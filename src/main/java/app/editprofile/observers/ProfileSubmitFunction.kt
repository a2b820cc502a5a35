package app.editprofile.observers

import app.utils.scheduler.SchedulerProvider
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved
import io.reactivex.Maybe
import io.reactivex.functions.Function

class ProfileSubmitFunction(
    val viewModel: EditProfileViewModel,
    val profile: UserProfileSaved?
) : Function<Boolean, Any?> {

    /**
     * True uploads the profile on the io scheduler; false saves it locally with upload status 1.
     */
    override fun apply(t: Boolean): Any {
        return if (t)
            viewModel.sessionController.getRepository().networkRequest(profile)
                .subscribeOn(SchedulerProvider.io())
        else {
            Maybe.fromCallable(SaveProfileCallable(this))
        }
    }
}
