/*
 * Runs the sign-in screen. After the layout is set, it asks the view model whether a session is
 * already valid. If one is, it goes straight to the dashboard. If not, it connects the view
 * model's LiveData streams to observers and requests the required permissions. Click handlers are
 * attached only from the permission callbacks, so the buttons do nothing until a permission result
 * arrives. A permission dialog that is still showing is dismissed when the activity stops.
 */
package com.zenrilin.tmf.smart_academy.presentation.login

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.ui.base.BaseActivity
import app.login.listeners.ErrorTextObserver
import app.login.listeners.RequestPermissionsClickListener
import app.login.listeners.LoginViewModel
import app.login.listeners.NavigateObserver
import app.login.listeners.LoadStateObserver
import app.login.listeners.ToastObserver
import app.utils.PermissionHelper
import app.utils.SchedulerProvider
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.presentation.dashboard.DashboardActivity
import unnamed.LoginClickListener

class LoginActivity : BaseActivity<LoginViewModel>(LoginViewModel::class.java),
    PermissionHelper.PermissionListener {

    /**
     * These views resolve on first access, so none may be read before initActivity has set the
     * layout.
     */
    val errorView: TextView by lazy { findViewById<TextView>(R.id.error_mgs) }
    private val forgotPasswordView: TextView by lazy {
        findViewById<TextView>(R.id.tvForgotPassword)
    }
    val usernameField: AppCompatEditText by lazy {
        findViewById<AppCompatEditText>(R.id.username)
    }
    val passwordField: AppCompatEditText by lazy {
        findViewById<AppCompatEditText>(R.id.password)
    }
    private val loginButton: AppCompatButton by lazy {
        findViewById<AppCompatButton>(R.id.login)
    }
    private val versionView: TextView by lazy {
        findViewById<TextView>(R.id.version)
    }
    private val progressBar: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.progress_bar)
    }
    private val dontHaveAccountView: AppCompatTextView by lazy {
        findViewById<AppCompatTextView>(R.id.tvDontHaveAccount)
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before anything touches the views or the view model, because the lazy
        // lookups depend on the layout it installs.
        initActivity(savedInstanceState, R.layout.activity_login)
        // If the view model is absent or validateLogin gives null, nothing else happens here: no
        // observers, no permission request and, as a result, no click handlers.
        viewModel?.validateLogin()?.let {
            // Results are moved to the UI scheduler because starting an activity and calling
            // LiveData.observe must happen on the main thread.
            it.observeOn(SchedulerProvider.ui())
                .subscribe({ loggedIn ->
                    if (loggedIn) {
                        startActivity(Intent(context, DashboardActivity::class.java))
                        // Finishing removes the login screen, so pressing back from the dashboard
                        // does not return here.
                        finish()
                    } else {
                        // Observers are registered only in the logged-out case; a user who is
                        // already signed in never gets navigation, error, loading or toast updates
                        // on this screen.
                        viewModel?.let {
                            it.targetClass?.observe(LoginActivity@ this,
                                NavigateObserver(LoginActivity@ this)
                            )
                            it.message?.observe(LoginActivity@ this,
                                ErrorTextObserver(LoginActivity@ this)
                            )
                            viewModel?.loadingState?.observe(LoginActivity@ this,
                                LoadStateObserver(LoginActivity@ this)
                            )
                            viewModel?.toastLiveData?.observe(LoginActivity@ this,
                                ToastObserver(LoginActivity@ this)
                            )
                        }

                        // The result comes back through onRequestResult or onSettingsRequested,
                        // and those decide what the login button does.
                        permissionHelper.requestPermissions(*PermissionHelper.requiredPermissions)
                    }

                }, {
                    // A failed check is only logged, so the screen is left without observers,
                    // without a permission request and without click handlers.
                    timber.log.Timber.e(it)
                })
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun onRequestResult(array: IntArray) {
        // The index selects which click action the shared listener runs
        loginButton.setOnClickListener(LoginClickListener(0, LoginActivity@ this))
        dontHaveAccountView.setOnClickListener(LoginClickListener(1, LoginActivity@ this))
        forgotPasswordView.setOnClickListener(LoginClickListener(2, LoginActivity@ this))
    }

    override fun onSettingsRequested(requestedFromSetting: Boolean) {
        // On this path the login button starts the permission request again instead of logging in,
        // until onRequestResult replaces the listener.
        loginButton.setOnClickListener(RequestPermissionsClickListener(LoginActivity@ this))
    }

    override fun onStop() {
        super.onStop()
        // A permission dialog still on screen is dismissed so that it is not left attached to a
        // stopped activity.
        val dialog = permissionHelper.dialog
        if (dialog != null &&
            dialog.isShowing
        ) {
            dialog.dismiss()
        }
    }

    companion object {

        private const val defaultState = 0
    }
}
