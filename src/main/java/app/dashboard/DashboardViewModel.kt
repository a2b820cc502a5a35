/*
 * Drives the dashboard. logout calls the remote logout, clears the local session on success or a
 * 401, and tells the view to open the login screen. loadProfile reads the saved profile on the io
 * scheduler and posts the role and header data through ProfileMapper and ProfileLoadCallable.
 * Results reach the view only through the LiveData fields, and each subscription is added to
 * disposables.
 */
package app.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import app.auth.session.SessionController
import app.dao.summary.DashboardData
import app.dao.summary.Earnings
import app.locale.LoadState
import app.utils.SchedulerProvider
import com.zenrilin.tmf.smart_academy.presentation.login.LoginActivity
import io.reactivex.Maybe

class DashboardViewModel(dataRepository: SessionController) : BaseViewModel(dataRepository) {


    val loading = MutableLiveData<Boolean>()

    /**
     * Never assigned in this class, so it must be set before any read, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var summary: LiveData<DashboardData>

    /**
     * The DAO query is created once, on first access.
     */
    val releaseSummary: LiveData<Earnings> by lazy {
        dataRepository.getPrefs().getDatabase().getLeadDao().getTotalAmountReleased()
    }

    val loginRedirect = MutableLiveData<Class<*>>()

    val userRoleLiveData = MutableLiveData<String>()
    val profileInfo = MutableLiveData<Pair<String, String>>()

    /**
     * Stays empty until loadProfile's callable runs.
     */
    var userRole: String = ""


    fun logout() {
        val refresh = dataRepository.getRepository()
                .logout()
                .doOnSubscribe { loadingState.postValue(LoadState.LOADING) }
                .flatMap { wrapper ->
                    Maybe.fromCallable(LogoutCallable(this, wrapper))
                }
        // doOnEvent posts END whether the Maybe succeeds, completes empty or fails.
        disposables.add(refresh.subscribeOn(SchedulerProvider.io())
                .doOnEvent { _, _ -> loadingState.postValue(LoadState.END) }
                .subscribe({ wrapper ->
                    if (wrapper.success == true || wrapper.status == 401) {
                        // A 401 posts the server message and still redirects, since LogoutCallable
                        // has already cleared the session in that case.
                        if (wrapper.status == 401)
                            message.postValue(wrapper.message)
                        /**
                         * If the response status is 401 or success, then take it as a forced logout action and
                         * redirect user to login screen.
                         */
                        loginRedirect.postValue(LoginActivity::class.java)
                    } else {
                        message.postValue(wrapper.message)
                    }
                }, {
                    error -> DashboardErrorLogger.accept(error)
                }))

    }

    /**
     * Reads the saved profile (or the prefs) on io and posts the role (userRole, userRoleLiveData)
     * and the drawer header's name and photo (profileInfo).
     */
    fun loadProfile() {
        disposables.add(io.reactivex.Single.fromCallable(UserProfileCallable(this)).flatMap(ProfileMapper(this))
                .subscribeOn(SchedulerProvider.io()).subscribe(EmptyStringConsumer, ErrorLogger))
    }
}
