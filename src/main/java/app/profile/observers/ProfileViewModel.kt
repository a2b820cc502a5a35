/*
 * Holds the profile screen's state and loads it. loadProfile reads the saved profile from the
 * local database on the io scheduler. If a profile exists, it posts it with the stored user role
 * to profileLiveData; otherwise it fetches the profile from the server, whose consumers post
 * LOADING, END and the result. The reference code is read once at construction into
 * referenceCodeLiveData. Every subscription made by loadProfile is added to disposables.
 */
package app.profile.observers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import app.auth.session.SessionController
import app.locale.LoadState
import app.utils.SchedulerProvider as RxScheduler
import app.util.Optional
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable

class ProfileViewModel (dataRepository:SessionController) : BaseViewModel(dataRepository){
    /**
     * Holds the profile paired with the role id, the pair shape ProfileDataObserver renders, and
     * is posted by both the local and network paths.
     */
    val profileLiveData = MutableLiveData<Pair<UserProfileSaved?,String?>>()

    /**
     * Holds the string resource id of the success message.
     */
    val successMessage = MutableLiveData<Int>()

    /**
     * Exposed read-only; the consumer set up in init holds its mutable backing.
     */
    val referenceCodeLiveData:LiveData<String>


    /**
     * Reads the saved reference code once, on construction. postValue makes delivery from the io
     * thread valid.
     */
    init {
        val referenceCodeData = MutableLiveData<String>()
        Single.fromCallable(ReferenceCodeCallable(dataRepository))
            .subscribeOn(RxScheduler.io())
            .subscribe(
                ProfileSubjectConsumer(referenceCodeData),
                ReferenceCodeErrorLogger)
        referenceCodeLiveData = referenceCodeData
    }

    fun loadProfile() {
        disposables.add(
            Observable.fromCallable(object : Callable<Optional<UserProfileSaved?>> {
                @Throws(Exception::class)
                override fun call(): Optional<UserProfileSaved?> {
                    // LOADING is posted from the io thread during the local read, and END follows
                    // in the consumer.
                    loadingState.postValue(LoadState.LOADING)
                    // Optional wraps a possibly null row, because Single and Observable
                    // fromCallable fail when the callable returns null.
                    return Optional(dataRepository.prefs.database.userProfileDao.getUserProfile())
                }
            })
                .subscribeOn(RxScheduler.io())
                .subscribe(
                    object : Consumer<Optional<UserProfileSaved?>> {
                        override fun accept(savedPayload: Optional<UserProfileSaved?>?) {
                            // END is posted before a possible network fetch, which then posts
                            // LOADING again through FetchStartConsumer.
                            loadingState.postValue(LoadState.END)
                            val saved = savedPayload?.value
                            if (saved == null) {
                                // Nothing stored locally, so the profile is fetched from the server
                                disposables.add(
                                    dataRepository
                                        .repository
                                        .fetchUserProfile()
                                        .doOnSubscribe(FetchStartConsumer(this@ProfileViewModel))
                                        .subscribeOn(RxScheduler.io())
                                        .doOnEvent(NetworkEndBiConsumer(this@ProfileViewModel))
                                        .subscribe(
                                            ProfileSuccessConsumer(this@ProfileViewModel),
                                            ProfileErrorLogger
                                        )
                                )
                            } else {
                                // A stored profile skips the network entirely and is published
                                // with the role read from prefs.
                                profileLiveData.postValue(Pair(saved,dataRepository.prefs.userRole))
                            }
                        }
                    },
                    LoadErrorLogger
                )
        )
    }
}
