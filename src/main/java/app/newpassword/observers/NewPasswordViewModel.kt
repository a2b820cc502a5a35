/*
 * Holds the new-password screen's state: validation errors as field-key and message pairs, the
 * reset token sent with the change request, and toast resource ids.
 */
package app.newpassword.observers

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import app.auth.session.SessionController

class NewPasswordViewModel(
    dataRepository: SessionController,
    val res: Resources
) :
    BaseViewModel(dataRepository) {
    val errorLiveData = MutableLiveData<Pair<String, String>>()
    var resetToken: String? = null
    /**
     * String resource ids shown as toasts.
     */
    val toastResIdLiveData = MutableLiveData<Int>()
}
