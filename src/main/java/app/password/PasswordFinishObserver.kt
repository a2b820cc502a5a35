/*
 * Closes the change-password activity when true arrives. False or null leave it open.
 */
package app.password

import androidx.lifecycle.Observer
import com.zenrilin.tmf.smart_academy.presentation.change_password.ChangePasswordActivity

class PasswordFinishObserver(private val activity: ChangePasswordActivity):Observer<Boolean> {
    override fun onChanged(finish: Boolean?) {
        finish?.let {
            if(it){
                activity.finish()
            }
        }
    }

}
