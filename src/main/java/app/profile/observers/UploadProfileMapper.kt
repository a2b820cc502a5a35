/*
 * Chooses how to save a profile. True sends it to the server on the io scheduler, while false
 * stores it locally through SaveProfileCallable, which reads savedProfile and viewModel back from
 * this mapper. A null savedProfile fails either branch.
 */
package app.profile.observers

import app.utils.SchedulerProvider as RxScheduler
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved
import io.reactivex.Maybe
import io.reactivex.functions.Function

class UploadProfileMapper(val viewModel:ProfileViewModel, val savedProfile: UserProfileSaved?):Function<Boolean, Maybe<*>>{
    override fun apply(t: Boolean): Maybe<*> {
       return if (t) {
            viewModel.dataRepository
                .repository
                .saveUserProfile(savedProfile!!)
                .subscribeOn(RxScheduler.io())
        } else {
            Maybe.fromCallable(SaveProfileCallable(this))
        }
    }
}
