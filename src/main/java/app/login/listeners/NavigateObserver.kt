/*
 * Opens the activity class the view model posts and finishes the login screen, so back does not
 * return to it; null does nothing.
 */
package app.login.listeners

import android.content.Intent
import androidx.lifecycle.Observer
import com.zenrilin.tmf.smart_academy.presentation.login.LoginActivity

class NavigateObserver(private val activity: LoginActivity) : Observer<Class<*>?> {
    override fun onChanged(it: Class<*>?) {
        // move to next activity and finish
        it?.let {
            activity.startActivity(Intent(activity.context, it))
            activity.finish()
        }
    }
}
