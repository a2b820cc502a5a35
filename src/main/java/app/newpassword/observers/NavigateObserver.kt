/*
 * Starts the observed activity class with FLAG_ACTIVITY_CLEAR_TOP, then finishes the current
 * activity so it leaves the back stack.
 */
package app.newpassword.observers

import android.content.Intent
import androidx.lifecycle.Observer
import com.zenrilin.tmf.smart_academy.presentation.forgot_password.new_password.NewPasswordActivity

class NavigateObserver(val activity: NewPasswordActivity) : Observer<Class<*>> {
    override fun onChanged(t: Class<*>) {
        activity.startActivity(
            Intent(activity.context, t)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        activity.finish()
    }

}
