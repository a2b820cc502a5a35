/*
 * Shows a non-null error message in the login screen's error view and makes that view visible.
 */
package app.login.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.zenrilin.tmf.smart_academy.presentation.login.LoginActivity

class ErrorTextObserver(private val activity: LoginActivity) : Observer<String?> {
    override fun onChanged(it: String?) {
        // show error message
        it?.let {
            activity.errorView.visibility = View.VISIBLE
            activity.errorView.text = it
        }
    }
}
