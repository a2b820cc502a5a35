/*
 * Shared state for the change-password screen: field errors as (field key, message) pairs, a
 * finish flag and toast resource ids. The Rx handlers post these values and the activity's
 * observers react to them.
 */
package app.password

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.auth.session.SessionController
import app.ui.base.BaseViewModel

class ChangePasswordViewModel(dataRepository: SessionController, val resources: Resources) : BaseViewModel(dataRepository) {
    val errorLiveData = MutableLiveData<Pair<String, String>>()
    val finishLiveData = MutableLiveData<Boolean>()
    /**
     * String resource ids shown as toasts.
     */
    val toastResIdLiveData = MutableLiveData<Int>()

}
