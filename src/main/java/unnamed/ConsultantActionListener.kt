/*
 * Each click reads the view model and the contact number afresh. Field problems go to
 * viewModel.fieldErrors as a pair of field key and message text. Network calls are chained on the
 * repository's Rx sources, and each subscription is kept in viewModel.disposables. The consumer
 * and mapper classes passed into each chain decide what loading, results and errors do on screen.
 */
package unnamed

import android.util.Patterns
import android.view.View
import app.consultant.signup.AddConsultantLoadingEndConsumer
import app.consultant.signup.AddConsultantErrorObserver
import app.consultant.signup.AddConsultantLogErrorConsumer
import app.consultant.signup.AddConsultantOtpResultMapper
import app.consultant.signup.AddConsultantOtpSuccessObserver
import app.consultant.signup.AddConsultantViewModel
import app.consultant.signup.EndStateBiConsumer
import app.consultant.signup.ErrorMessageConsumer
import app.consultant.signup.IntegerEndStateBiConsumer
import app.consultant.signup.IntegerValueConsumer
import app.consultant.signup.RegistrationResultConsumer
import app.consultant.signup.ShowLoadingConsumer
import app.consultant.signup.ShowLoadingProgressConsumer
import app.consultant.signup.OtpRequestResultMapper
import app.util.DateParser
import app.utils.SchedulerProvider
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.di.network.otp.otp_requests.OTPCreateRequest
import com.zenrilin.tmf.smart_academy.di.network.otp.otp_requests.OTPVerifyRequest
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.AddConsultantActivity
import com.zenrilin.tmf.smart_academy.repository.network_post_request.consultant.UserCreate
import com.zenrilin.tmf.smart_academy.repository.network_post_request.consultant.UserProfileCreate
import org.joda.time.DateTime
import java.util.UUID

/**
 * The buttons of AddConsultantActivity. Kind 0 verifies the OTP, kind 1 sends an OTP to the
 * contact number, kind 2 checks the form: a sign-up (isSignUp) goes on to the account-details step
 * (createRequest), a consultant added by the logged-in mobilizer is registered here.
 */
class ConsultantActionListener(private val kind: Int, private val activity: AddConsultantActivity) :
    View.OnClickListener {

    /**
     * Does nothing while the activity has no view model.
     */
    override fun onClick(view: View?) {
        val viewModel = activity.viewModel ?: return
        val contactNumber = activity.contactNumberField.text.toString()
        when (kind) {
            0 -> {
                // A missing OTP field counts as empty text, so it fails the length check below.
                val otp = activity.verifyOtpField?.text?.toString() ?: ""
                // Only a length of exactly 4 passes: "123" and "12345" both set the OTP field
                // error, and checking the digits themselves is left to the verify request.
                if (otp.length != 4) {
                    viewModel.fieldErrors.value =
                        Pair(AddConsultantViewModel.OTP, activity.getString(R.string.invalid_otp))
                    return
                }
                // The same shape is used by all three requests. Loading is shown on subscribe, the
                // call runs on the io scheduler and its result comes back on the ui scheduler.
                // doOnEvent ends the loading on success and on error alike, before the observer or
                // the error handler sees the outcome. Adding the Disposable to
                // viewModel.disposables lets it be disposed together with the others held there.
                viewModel.disposables.add(
                    viewModel.dataRepository.repository
                        .verifyOtp(OTPVerifyRequest(contactNumber, otp, MODULE))
                        .doOnSubscribe(ShowLoadingConsumer(viewModel))
                        .subscribeOn(SchedulerProvider.io())
                        .observeOn(SchedulerProvider.ui())
                        .map(AddConsultantOtpResultMapper(viewModel))
                        .doOnEvent(AddConsultantLoadingEndConsumer(viewModel))
                        .subscribe(AddConsultantOtpSuccessObserver(viewModel), AddConsultantErrorObserver(viewModel))
                )
            }
            1 -> {
                // Only the main number is checked before an OTP is requested; the rest of the form
                // waits for kind 2.
                if (!PHONE_PATTERN.matches(contactNumber)) {
                    viewModel.fieldErrors.value = Pair(
                        AddConsultantViewModel.CONTACT_NUMBER,
                        activity.getString(R.string.invalid_phone_number)
                    )
                    return
                }
                viewModel.disposables.add(
                    viewModel.dataRepository.repository
                        .requestOtp(OTPCreateRequest(contactNumber, MODULE))
                        .doOnSubscribe(ShowLoadingProgressConsumer(viewModel))
                        .subscribeOn(SchedulerProvider.io())
                        .observeOn(SchedulerProvider.ui())
                        .map(OtpRequestResultMapper(viewModel))
                        .doOnEvent(IntegerEndStateBiConsumer(viewModel))
                        .subscribe(IntegerValueConsumer(viewModel), ErrorMessageConsumer(viewModel))
                )
            }
            2 -> {
                // A snapshot of the form. The main number is still the one read from the field
                // above, not taken from this object.
                val consultant = activity.buildConsultantData()
                // The alternative numbers and the e-mail are optional: null becomes empty text,
                // and empty text skips their pattern checks.
                val alternative1 = consultant.alternativeContactNumber1 ?: ""
                val alternative2 = consultant.alternativeContactNumber2 ?: ""
                val email = consultant.emailId ?: ""
                // The first failing field is reported, in the order of the form. The server has the
                // last word on the rest (password length, a username or number already taken).
                val error: Pair<String, Int>? = when {
                    // userName and name reject text made only of spaces (isNullOrBlank), while
                    // password, gender, date and the two selections reject only null or empty.
                    consultant.userName.isNullOrBlank() ->
                        Pair(AddConsultantViewModel.username, R.string.enter_valid_username)
                    consultant.password.isNullOrEmpty() ->
                        Pair(AddConsultantViewModel.password, R.string.enter_valid_password)
                    consultant.name.isNullOrBlank() ->
                        Pair(AddConsultantViewModel.NAME, R.string.enter_consultant_name)
                    consultant.gender.isNullOrEmpty() ->
                        Pair(AddConsultantViewModel.GENDER, R.string.select_gender)
                    consultant.dob.isNullOrEmpty() ->
                        Pair(AddConsultantViewModel.DOB, R.string.select_date_of_birth)
                    !PHONE_PATTERN.matches(contactNumber) ->
                        Pair(AddConsultantViewModel.CONTACT_NUMBER, R.string.invalid_phone_number)
                    alternative1.isNotEmpty() && !PHONE_PATTERN.matches(alternative1) ->
                        Pair(AddConsultantViewModel.ALTERNATIVE_CONTACT_NUMBER_1, R.string.invalid_phone_number)
                    alternative2.isNotEmpty() && !PHONE_PATTERN.matches(alternative2) ->
                        Pair(AddConsultantViewModel.ALTERNATIVE_CONTACT_NUMBER_2, R.string.invalid_phone_number)
                    email.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches() ->
                        Pair(AddConsultantViewModel.EMAIL_ID, R.string.enter_valid_email)
                    consultant.academy.isNullOrEmpty() ->
                        Pair(AddConsultantViewModel.ACADEMY, R.string.select_academy)
                    consultant.typeConsultation.isNullOrEmpty() ->
                        Pair(AddConsultantViewModel.TYPE_CONSULTATION, R.string.select_consultant_type)
                    // Reached only when every field is valid: if the step is not yet
                    // STEP_REGISTER, meaning the OTP is still unverified, the OTP field gets the
                    // error.
                    viewModel.currentStep != AddConsultantViewModel.STEP_REGISTER ->
                        Pair(AddConsultantViewModel.OTP, R.string.verify_otp_first)
                    else -> null
                }
                if (error != null) {
                    // The error holds a string resource id, which becomes text only here.
                    viewModel.fieldErrors.value = Pair(error.first, activity.getString(error.second))
                    return
                }
                // Builds the two request parts. Because academy passed the check above, academyId
                // is a one-element list holding the chosen academy. An empty e-mail is sent as
                // null, while empty alternative numbers are sent as empty text. Each click gives
                // the profile a new random txnId and the current time as mobileCreatedAt, and dob
                // goes through DateParser.normalizeDate.
                val user = UserCreate(
                    mobile = contactNumber,
                    username = consultant.userName,
                    password = consultant.password,
                    email = email.ifEmpty { null },
                    name = consultant.name,
                    academyId = arrayListOf(consultant.academy ?: "")
                )
                // Without a location fix the entity holds the text "null"; nothing is sent then.
                val profile = UserProfileCreate(
                    txnId = UUID.randomUUID().toString(),
                    mobileCreatedAt = DateParser.toDateTimeString(DateTime()),
                    name = consultant.name,
                    gender = consultant.gender,
                    dob = DateParser.normalizeDate(consultant.dob),
                    mobileAlternateOne = alternative1,
                    mobileAlternateTwo = alternative2,
                    consultantTypeId = consultant.typeConsultation,
                    referenceCode = consultant.mobalizerCode,
                    latitude = consultant.latitude.takeUnless { it == "null" },
                    longitude = consultant.longitude.takeUnless { it == "null" }
                )
                // Stored before branching, so both paths leave the latest pair on the view model;
                // a second click replaces it, with a new txnId.
                viewModel.userCreate = user
                viewModel.userProfileCreate = profile
                if (viewModel.isSignUp) {
                    // A sign-up goes on to the account-details step, which registers it.
                    viewModel.createRequest.value = Pair(user, profile)
                } else {
                    // The repository stores the added consultant in the local table, so the
                    // request must run off the main thread.
                    viewModel.disposables.add(
                        viewModel.dataRepository.repository.addConsultant(user, profile)
                            .doOnSubscribe(ShowLoadingConsumer(viewModel))
                            .subscribeOn(SchedulerProvider.io())
                            .observeOn(SchedulerProvider.ui())
                            .doOnEvent(EndStateBiConsumer(viewModel))
                            .subscribe(RegistrationResultConsumer(viewModel), AddConsultantLogErrorConsumer)
                    )
                }
            }
            else -> throw NullPointerException()
        }
    }

    companion object {
        /**
         * Sent with both the OTP request and its verification.
         */
        private const val MODULE = "add consultant"
        /**
         * Ten digits, the first one 6 to 9: "9876543210" matches, while "5876543210" and
         * "987654321" do not. Regex.matches requires the whole string to match.
         */
        private val PHONE_PATTERN = Regex("^[6-9]{1}[0-9]{9}$")
    }
}
