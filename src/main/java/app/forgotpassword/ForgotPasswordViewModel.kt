/*
 * Holds forgot-password screen state that this package's consumers post and its observers read.
 */
package app.forgotpassword

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import app.auth.session.SessionController

class ForgotPasswordViewModel(dataRepository: SessionController, val resources: Resources) : BaseViewModel(dataRepository) {

    val successLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val resultLiveData: MutableLiveData<Pair<String, String>> = MutableLiveData()
    /**
     * String resource ids shown as toasts.
     */
    val toastResId: MutableLiveData<Int> = MutableLiveData()
    /**
     * Set to 2 by SubmitResultConsumer on success and back to 1 by ResetOnTextChangeWatcher on any
     * edit.
     */
    var step = 1
}
