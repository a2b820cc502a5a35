/*
 * Opens the emitted activity class and finishes the current activity, replacing it in the back
 * stack.
 */
package app.forgotpassword

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.zenrilin.tmf.smart_academy.presentation.forgot_password.ForgotPasswordActivity

class NavigateObserver<T>(val activity: ForgotPasswordActivity) : Observer<T> {

    override fun onChanged(t: T) {
        val activityClass = t as Class<*>
        // Classes that do not extend AppCompatActivity are ignored.
        if (AppCompatActivity::class.java.isAssignableFrom(activityClass)) {
            val home = Intent(activity.context, activityClass)
            activity.startActivity(home)
            activity.finish()
        }
    }

}
