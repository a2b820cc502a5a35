/*
 * Holds the state of adding a consultant: the user and profile being built, the current step, and
 * LiveData channels for field errors, toasts, navigation and results. Steps move between
 * STEP_DETAILS, STEP_OTP and STEP_REGISTER through setStep. Server validation errors become a
 * single field error or a toast through showValidationErrors.
 */
package app.consultant.signup

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import app.auth.session.SessionController
import com.zenrilin.tmf.smart_academy.repository.network_post_request.consultant.UserCreate
import com.zenrilin.tmf.smart_academy.repository.network_post_request.consultant.UserProfileCreate
import timber.log.Timber

class AddConsultantViewModel(
    dataRepository: SessionController,
    private val res: Resources
) : BaseViewModel(dataRepository) {

    // create user data
    internal var userCreate: UserCreate? = null
    internal var userProfileCreate: UserProfileCreate? = null

    // this request contains complete data.
    val createRequest = MutableLiveData<Pair<UserCreate, UserProfileCreate>>()
    // field errors
    val fieldErrors = MutableLiveData<Pair<String, String>>()

    /**
     * Uses the same Pair type that AddConsultantIntentObserver handles: the activity class to open
     * and a step number.
     */
    val nextScreen = MutableLiveData<Pair<Class<*>, Int>>()
    val toastMessage = MutableLiveData<String>()
    val toastResId = MutableLiveData<Int>()
    val resultCode = MutableLiveData<Int>()

    var isSignUp = false


    var stepState = MutableLiveData<Int>().apply {
        value = STEP_DETAILS
    }

    /**
     * Only one error is shown: username wins over email, and any other keys make a single toast.
     * For example, {"username": ["taken", "too short"]} posts (username, "taken\ntoo short").
     * {"phone": ["bad"]} toasts "[bad]", because each value list prints with its own toString. It
     * sets LiveData values directly, so it must run on the main thread.
     */
    fun showValidationErrors(errors: Map<String, List<String>>) {
        when {
            errors.containsKey("username") -> fieldErrors.value =
                Pair(username, errors["username"]?.joinToString("\n") ?: "")
            errors.containsKey("email") -> fieldErrors.value =
                Pair(email, errors["email"]?.joinToString("\n") ?: "")
            else -> {
                toastMessage.value = errors.values.joinToString("\n")
                Timber.d("Some remaining keys==" + errors.keys.toString())
            }
        }
    }

    val currentStep: Int?
        get() = stepState.value

    fun setStep(step: Int) {
        // Any number other than the three step constants stores null, so setStep(4) leaves
        // currentStep null.
        stepState.value = when (step) {
            STEP_DETAILS -> STEP_DETAILS
            STEP_OTP -> STEP_OTP
            STEP_REGISTER -> STEP_REGISTER
            else -> null
        }
    }

    fun getUserCreate(): UserCreate {
        // The first call creates an empty UserCreate and caches it in userCreate, so later calls
        // return that same instance.
        return userCreate ?: UserCreate(
            null, "", "", "", "", "", null, "", arrayListOf()
        ).also {
            userCreate = it
        }
    }


    companion object {
        const val STEP_DETAILS = 1
        const val STEP_OTP = 2
        const val STEP_REGISTER = 3

        const val NAME = "NAME"
        const val email = "email"
        const val password = "password"

        const val username = "username"

        const val CONTACT_NUMBER = "CONTACT_NUMBER"
        const val EMAIL_ID = "EMAIL_ID"

        const val ALTERNATIVE_CONTACT_NUMBER_1 = "ALTERNATIVE_CONTACT_NUMBER_1"
        const val ALTERNATIVE_CONTACT_NUMBER_2 = "ALTERNATIVE_CONTACT_NUMBER_2"

        const val GENDER = "GENDER"
        const val ACADEMY = "ACADEMY"
        const val TYPE_CONSULTATION = "TYPE_CONSULTATION"
        const val DOB = "DOB"


        const val OTP = "OTP"
    }

}
