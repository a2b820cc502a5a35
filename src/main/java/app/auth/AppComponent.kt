package app.auth

import android.app.Application
import app.auth.session.SessionController
import com.zenrilin.tmf.smart_academy.AppController

/**
 * The app component: it injects the application and hands the session manager to the workers.
 */
interface AppComponent {

    fun injectAppController(appController: AppController)

    fun getSessionManager(): SessionController

    interface Builder {

        fun application(application: Application): Builder

        fun build(): AppComponent
    }
}
