/*
 * Chooses the submit path from a Boolean. true uploads the profile through the repository on the
 * io scheduler; false saves it locally as a draft through SaveProfileCallable. Either path needs a
 * non-null profile.
 */
package app.editprofile.observers

import app.utils.SchedulerProvider
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved
import io.reactivex.Maybe
import io.reactivex.functions.Function

class ProfileSubmitFunction(
    val viewModel: EditProfileViewModel,
    val profile: UserProfileSaved?
) : Function<Boolean, Maybe<out Any>> {

    override fun apply(t: Boolean): Maybe<out Any> {
        return if (t)
            viewModel.dataRepository.getRepository().saveUserProfile(profile!!)
                .subscribeOn(SchedulerProvider.io())
        else {
            // fromCallable defers the database write until subscription.
            Maybe.fromCallable(SaveProfileCallable(this))
        }
    }
}
