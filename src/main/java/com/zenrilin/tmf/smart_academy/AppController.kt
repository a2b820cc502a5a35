/*
 * Application entry point that localises the base context from stored user preferences, sets up
 * Places and Timber, builds the dependency graph, and exposes the graph and the app instance
 * through static accessors. onCreate must run before either accessor is read.
 */
package com.zenrilin.tmf.smart_academy

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.multidex.MultiDex
import app.auth.AppComponentImpl
import app.auth.AppComponent
import app.locale.LocaleManager
import app.locale.UserPreferences
import com.google.android.libraries.places.api.Places
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

class AppController : Application(), HasAndroidInjector {

    companion object {

        // Hold a reference to the AppComponent so it can be re-used.
        @JvmStatic
        lateinit var appComponent: AppComponent
            private set


        /**
         * Returns the lateinit component, so any call made before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic
        fun requireAppComponent() =
            appComponent

        @JvmStatic
        lateinit var instance: AppController
            private set
    }

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): DispatchingAndroidInjector<Any> =
        dispatchingAndroidInjector

    override fun attachBaseContext(base: Context) {
        // The language is applied before super, so the attached base context already carries the
        // chosen locale. MultiDex is installed afterwards because it needs that attached context.
        super.attachBaseContext(LocaleManager.applyLanguage(base, UserPreferences(base)))
        MultiDex.install(this);

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleManager.applyLanguage(this, UserPreferences(instance))
    }

    override fun onCreate() {
        super.onCreate()
        // Set first because onConfigurationChanged reads instance.
        instance = this

        if (!Places.isInitialized()) {
            Places.initialize(this, getString(R.string.google_place_key), Locale.US)
        }
        Timber.plant(LogTree())
        appComponent = AppComponentImpl.builder()
            .application(this)
            .build()
        // Fills dispatchingAndroidInjector. androidInjector() throws until this injection has run,
        // because the field is lateinit.
        appComponent.injectAppController(this)
    }

    // Tree that discards all log output.
    class LogTree : Timber.Tree() {

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {

        }

    }
}
