package app.lead.addform.listeners

import androidx.lifecycle.MutableLiveData
import app.auth.session.SessionController
import app.data.local.UserCheckStatus
import app.ui.base.BaseViewModel
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity

/**
 * The add-lead form's state: the lead being drafted and the events AddLeadFormActivity observes.
 * Loading goes through BaseViewModel's loadingState.
 */
class LeadFormViewModel(dataRepository: SessionController) : BaseViewModel(dataRepository) {

    /**
     * The form snapshot; null until the activity first builds it, and again after the user
     * discards the form.
     */
    var lead: LeadEntity? = null

    /**
     * Set to 2 on every change of the contact number.
     */
    val messageId = MutableLiveData<Int>()

    /**
     * The answer of the duplicate-lead check.
     */
    val leadExists = MutableLiveData<UserCheckStatus>()

    /**
     * True once the lead is stored, so the screen can close.
     */
    val navigateAfterSave = MutableLiveData<Boolean>()

    /**
     * A field key ("FIRST_NAME" or "PHONE_NUMBER") with the string resource of its error.
     */
    @JvmField
    val fieldError = MutableLiveData<Pair<String, Int>>()

    val intToast = MutableLiveData<Int>()

    val toastString = MutableLiveData<String>()
}
