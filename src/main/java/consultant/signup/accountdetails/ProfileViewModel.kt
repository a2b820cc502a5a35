/*
 * Holds the state of the account-details step: the user and profile being edited or created. It
 * also holds two LiveData channels that the activity observes, one for field errors and one for
 * resource-id toasts.
 */
package consultant.signup.accountdetails

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import app.auth.session.SessionController
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.User
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfile
import com.zenrilin.tmf.smart_academy.repository.network_post_request.consultant.UserCreate
import com.zenrilin.tmf.smart_academy.repository.network_post_request.consultant.UserProfileCreate
import java.util.regex.Pattern

class ProfileViewModel constructor(dataRepository: SessionController) :
        BaseViewModel(dataRepository) {
    var user: User? = null
    var userProfile: UserProfile? = null
    // handed by the sign-up form (AddConsultantNavigationObserver): registered from this step
    var userCreate: UserCreate? = null
    var userProfileCreate: UserProfileCreate? = null
    /**
     * Has the same Pair<String, Int> shape that FieldErrorObserver expects: a field key and a
     * message resource id.
     */
    val validationErrors = MutableLiveData<Pair<String, Int>>()
    val integerToast = MutableLiveData<Int>()

    /**
     * Compiles the pattern on every call and requires the whole input to match; for example
     * "\\d{4}" accepts "1234" but not "12345".
     */
    fun matchesPattern(inputNumber: String, matchWith: String): Boolean {
        val pattern = Pattern.compile(matchWith)
        return pattern.matcher(inputNumber).matches()
    }
}
