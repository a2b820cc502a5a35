package app.auth

import android.app.Application
import app.auth.session.SessionController
import com.zenrilin.tmf.smart_academy.AppController

/**
 * The app component: it injects the application and hands the session manager to the workers.
 */
interface AuthMarker {

    fun injectAppController(appController: AppController)

    fun getSessionManager(): SessionController

    interface Listener {

        fun application(application: Application): Listener

        fun build(): AuthMarker
    }
}
