/*
 * Holds toast ids for the login screen and checks for an existing login. validateLogin zips two
 * callables, one reading the logged-in flag from prefs and one starting sync, and keeps only the
 * flag.
 */
package app.login.listeners

import app.auth.session.SessionController
import app.ui.base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import app.utils.SchedulerProvider
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class LoginViewModel(dataRepository: SessionController) : BaseViewModel(dataRepository) {
    /**
     * String resource ids shown as toasts on the login screen.
     */
    val toastLiveData = MutableLiveData<Int>()

    /**
     * Nothing runs until it is subscribed. Both callables then run on the IO scheduler, and an
     * error in either one fails the result.
     */
    fun validateLogin(): Single<Boolean> {
        return Single.zip(
            Single.fromCallable {
                return@fromCallable dataRepository.getPrefs().isLoggedIn()
            },
            Single.fromCallable {
                dataRepository.startSync()
                return@fromCallable 1
            },
            CombineFunction
        )
            .subscribeOn(SchedulerProvider.io())
    }

    /**
     * Drops the sync placeholder, so (true, 1) gives true.
     */
    object CombineFunction : BiFunction<Boolean, Int, Boolean> {
        override fun apply(t1: Boolean, t2: Int): Boolean  = t1
    }

}
