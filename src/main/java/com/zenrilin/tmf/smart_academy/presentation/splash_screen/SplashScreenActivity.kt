/*
 * Shows the splash layout, asks the view model whether the login is valid and, after a delay,
 * opens the dashboard when it is valid or the login screen when it is not, finishing itself either
 * way. Routing only happens when viewModel is non-null.
 */
package com.zenrilin.tmf.smart_academy.presentation.splash_screen

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity
import app.login.listeners.LoginViewModel
import app.utils.SchedulerProvider
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.presentation.dashboard.DashboardActivity
import com.zenrilin.tmf.smart_academy.presentation.login.LoginActivity
import io.reactivex.Single
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import timber.log.Timber

class SplashScreenActivity : BaseActivity<LoginViewModel>(LoginViewModel::class.java) {


    /**
     * onCreate does not call super directly; it calls initActivity instead, so the lint check for
     * a missing super call is suppressed.
     */
    @SuppressLint("MissingSuperCall")
    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        initActivity(savedInstanceState, R.layout.activity_splash_screen)

        // If viewModel is null the block is skipped, and the splash stays with no navigation.
        viewModel?.let { viewModel ->
            val loginCheck = viewModel.validateLogin()
            // With delayError false, a failed login check reaches the error consumer at once
            // rather than after four seconds; it is only logged, so the splash stays open.
            val scheduler = io.reactivex.schedulers.Schedulers.computation()
            if (scheduler == null) {
                throw NullPointerException("scheduler is null")
            }
            // Keep the splash visible for four seconds before routing the user
            val delayed: Single<Boolean> = loginCheck.delay(4L, TimeUnit.SECONDS, scheduler, false)
            // Held by the view model, so leaving the splash disposes it.
            viewModel.disposables.add(delayed
                .observeOn(SchedulerProvider.ui())
                .subscribe(Consumer<Boolean> { isLogin ->
                    if (isLogin)
                        // Calling finish after startActivity removes the splash from the back
                        // stack, so pressing Back on the next screen does not return here.
                        startActivity(Intent(context, DashboardActivity::class.java)).also {
                            finish()
                        }
                    else
                        startActivity(Intent(context, LoginActivity::class.java)).also {
                            finish()
                        }
                }, Consumer<Throwable> { e -> Timber.e(e) }))
        }
    }


    /**
     * Both callbacks are required by BaseActivity, and this screen does nothing with them.
     */
    override fun onSettingsRequested(perm: Boolean) {}
    override fun onRequestResult(array: IntArray) {}
}
