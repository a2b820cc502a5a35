/*
 * Base view model that holds the LiveData channels a screen observes: target class, navigation
 * with arguments, loading state, notification count and message. Its CompositeDisposable of Rx
 * subscriptions is disposed in onCleared.
 */
package app.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.session.SessionController
import app.locale.LoadState
import io.reactivex.disposables.CompositeDisposable

open class BaseViewModel(val dataRepository: SessionController) : ViewModel() {

    @Suppress("MemberVisibilityCanBePrivate")
    var disposables = CompositeDisposable()

    val targetClass = MutableLiveData<Class<*>>()

    val navigationArgs = MutableLiveData<Pair<Class<*>,Map<String,Any>>>()

    val loadingState = MutableLiveData<LoadState>()

    val notificationCount = MutableLiveData<Int>()

    val message = MutableLiveData<String>()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
