/*
 * Closes the account-details screen with RESULT_OK whenever a target class is posted; the class
 * value itself, even null, is ignored.
 */
package consultant.signup.accountdetails

import android.app.Activity
import androidx.lifecycle.Observer
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.add_account_details.AddAccountDetailsActivity

class ResultFinishObserver (private val activity: AddAccountDetailsActivity): Observer<Class<*>?> {
    override fun onChanged(it: Class<*>?) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
