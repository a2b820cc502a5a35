/*
 * Maps each academy id to a Single that runs AcademyLoadCallable on the io scheduler.
 * ProfileDataObserver uses it in flatMapSingle, so every id becomes one separate database lookup.
 */
package app.profile.observers

import app.utils.SchedulerProvider as RxScheduler
import app.util.Optional
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyEntity
import com.zenrilin.tmf.smart_academy.presentation.profile.ProfileActivity
import io.reactivex.Single
import io.reactivex.functions.Function

class AcademyLookupMapper(val activity: ProfileActivity): Function<String, Single<Optional<AcademyEntity?>>> {
    override fun apply(t: String): Single<Optional<AcademyEntity?>> {
        return Single.fromCallable(AcademyLoadCallable(this,t)).subscribeOn(RxScheduler.io())
    }
}
