/*
 * Runs the screen for creating a consultant, or for signing up when launched in sign-up mode, and
 * builds a ConsultantEntity from the form. onCreate wires text watchers, click listeners and
 * LiveData observers to AddConsultantViewModel, which drives the step flow. onStart queues a
 * unique background download and starts location tracking, which onStop stops again. The form
 * round-trips through the saved-instance Bundle: onSaveInstanceState stores the mode flag and the
 * built entity, and onRestoreInstanceState puts back the selection tags that view state does not
 * keep.
 */
package com.zenrilin.tmf.smart_academy.presentation.consultant_signup

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.ui.base.BaseActivity
import app.consultant.signup.AddConsultantAcademyClickListener
import app.consultant.signup.AddConsultantClassObserver
import app.consultant.signup.AddConsultantDobClickListener
import app.consultant.signup.AddConsultantFieldErrorObserver
import app.consultant.signup.AddConsultantGenderClickListener
import app.consultant.signup.AddConsultantIntentObserver
import app.consultant.signup.AddConsultantNavigationObserver
import app.consultant.signup.AddConsultantStatusObserver
import app.consultant.signup.AddConsultantTypeClickListener
import app.consultant.signup.AddConsultantViewModel
import app.consultant.signup.DownloadStatusObserver
import app.data.academy.ConsultantEntity
import app.location.GpsStatusListener
import app.location.LocationHandler
import app.location.LocationStopListener
import app.utils.NetworkMonitor
import app.utils.PermissionHelper
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.di.network.DownloadConsultantData
import com.zenrilin.tmf.smart_academy.di.repository.AppDb
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import unnamed.AddConsultantObserver
import unnamed.ConsultantActionListener
import unnamed.ConsultantStateObserver

class AddConsultantActivity:
    BaseActivity<AddConsultantViewModel>(AddConsultantViewModel::class.java),
    LocationStopListener, GpsStatusListener {

    /**
     * Every view field is lazy and calls findViewById on first access, so none of them may be read
     * before initActivity has been given the layout in onCreate.
     */
    val userNameField: AppCompatEditText by lazy {
        findViewById<AppCompatEditText>(R.id.edUserName)
    }
    val passwordField: AppCompatEditText by lazy {
        findViewById<AppCompatEditText>(R.id.edPassword)
    }
    val nameField: AppCompatEditText by lazy {
        findViewById<AppCompatEditText>(R.id.edName)
    }
    /**
     * The tag, not the text, holds the value that buildConsultantData stores for gender; it starts
     * as an empty string.
     */
    val genderField: EditText by lazy {
        findViewById<EditText>(R.id.edGender).apply {
            tag = ""
        }
    }
    val ageField: EditText by lazy {
        findViewById<EditText>(R.id.edAge)
    }
    val contactNumberField: AppCompatEditText by lazy {
        findViewById<AppCompatEditText>(R.id.edContactNumber)
    }
    val alternativeContact1Field: AppCompatEditText by lazy {
        findViewById<AppCompatEditText>(R.id.edAlternativeContactNumber1)
    }
    val alternativeContact2Field: AppCompatEditText by lazy {
        findViewById<AppCompatEditText>(R.id.edAlternativeContactNumber2)
    }
    val emailField: AppCompatEditText by lazy {
        findViewById<AppCompatEditText>(R.id.edEmailId)
    }
    val academyField: EditText by lazy {
        findViewById<EditText>(R.id.edAcademy).apply {
            tag = ""
        }
    }
    val consultationTypeField: EditText by lazy {
        findViewById<EditText>(R.id.edTypeConsultation).apply {
            tag = ""
        }
    }
    val mobalizerCodeField: AppCompatEditText by lazy {
        findViewById<AppCompatEditText>(R.id.edMobalizerCode)
    }
    /**
     * The OTP views are resolved with a safe cast, so a missing or differently typed view yields
     * null; every use goes through a safe call and is then skipped.
     */
    val otpLayout: LinearLayout? by lazy {
        findViewById<View>(R.id.llOTP) as? LinearLayout
    }
    val verifyOtpField: AppCompatEditText? by lazy {
        findViewById<View>(R.id.edVerifyOTP) as? AppCompatEditText
    }
    val timerView: TextView? by lazy {
        findViewById<View>(R.id.tvTimer) as? TextView
    }
    val submitOtpView: TextView? by lazy {
        findViewById<View>(R.id.btn_submit_otp) as? TextView
    }
    val verifyOtpView: TextView? by lazy {
        findViewById<View>(R.id.btn_verify_otp) as? TextView
    }
    private val submitButton: AppCompatButton by lazy {
        findViewById<AppCompatButton>(R.id.btn_submit)
    }

    companion object {
        /**
         * Used as the initial delay in seconds for the download work, so the work is not held back
         * by any delay.
         */
        const val DEFAULT_VALUE = 0
    }

    private var locationTracker: LocationHandler? = null
    lateinit var appDb: AppDb

    /**
     * Chooses the screen title and is copied into the view model in onCreate; onSaveInstanceState
     * writes it under "TYPE".
     */
    @Volatile
    var isSignUp = false;
    private var networkMonitor: NetworkMonitor? = null

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        // With an intent, only the exact extra "SIGN_UP" gives true: "ADD" or a missing extra
        // (null) gives false. Without one, the boolean saved under "TYPE" is used, or false when
        // nothing was saved.
        isSignUp = if (intent != null)
            intent.getStringExtra("TYPE") == "SIGN_UP"
        else
            savedInstanceState?.getBoolean("TYPE") ?: false
        initActivity(savedInstanceState, R.layout.activity_add_consultant)
        otpLayout?.visibility = View.GONE

        val contactNumberWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Any edit to the contact number sets resultCode to 2 and sends the flow back to
            // STEP_DETAILS, so a number already in later steps must go through the details step
            // again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel?.apply {
                    resultCode.value = 2
                    setStep(AddConsultantViewModel.STEP_DETAILS)
                }
            }
        }

        val otpWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Typing in the OTP field moves the flow only from STEP_REGISTER to STEP_OTP; in any
            // other step the edit changes nothing.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel?.apply {
                    if (currentStep == AddConsultantViewModel.STEP_REGISTER) {
                        this.setStep(AddConsultantViewModel.STEP_OTP)
                    }
                }

            }
        }

        verifyOtpField?.addTextChangedListener(otpWatcher)
        contactNumberField.addTextChangedListener(contactNumberWatcher)

        locationTracker = LocationHandler(context)

        viewModel?.isSignUp = isSignUp

        verifyOtpView?.visibility = View.GONE

        // message is set before its observer is added below, but LiveData hands its latest value
        // to an observer when it becomes active, so the reference code still reaches it.
        viewModel?.apply {
            if (dataRepository.prefs.isLoggedIn()) {
                message.value = dataRepository.prefs.referenceCode
            }
        }

        // Each ConsultantActionListener gets the activity and a different int: 0 for verify-OTP, 1
        // for submit-OTP and 2 for the main submit button.
        verifyOtpView?.setOnClickListener(ConsultantActionListener(0, this))
        submitOtpView?.setOnClickListener(ConsultantActionListener(1, this))

        genderField.setOnClickListener(AddConsultantGenderClickListener(this))
        academyField.setOnClickListener(AddConsultantAcademyClickListener(this))
        consultationTypeField.setOnClickListener(AddConsultantTypeClickListener(this))
        ageField.setOnClickListener(AddConsultantDobClickListener(this))
        submitButton.setOnClickListener(ConsultantActionListener(2, this))

        // The observer is keyed by the same unique work name that onStart enqueues under, so it
        // sees status for whichever request WorkManager keeps.
        WorkManager.getInstance(this)
            .getWorkInfosForUniqueWorkLiveData("DownloadConsultantData")
            .observe(this, DownloadStatusObserver(this))

        // stepState and resultCode share one observer class and differ only by the int selector, 1
        // or 2; toastResId uses selector 0.
        viewModel?.stepState?.observe(this,
            ConsultantStateObserver<Int>(1, this)
        )
        viewModel?.resultCode?.observe(this,
            ConsultantStateObserver<Int>(2, this)
        )
        viewModel?.message?.observe(this,
            AddConsultantObserver<String>(0, this)
        )
        viewModel?.createRequest?.observe(this,
            AddConsultantNavigationObserver(this)
        )
        viewModel?.fieldErrors?.observe(this,
            AddConsultantFieldErrorObserver(this)
        )
        viewModel?.toastMessage?.observe(this,
            AddConsultantObserver<String>(1, this)
        )
        viewModel?.targetClass?.observe(this,
            AddConsultantClassObserver(this)
        )

        viewModel?.nextScreen?.observe(this,
            AddConsultantIntentObserver(this)
        )

        viewModel?.loadingState?.observe(this, AddConsultantStatusObserver(this))

        viewModel?.toastResId?.observe(this, ConsultantStateObserver<Int>(0, this))
    }

    override fun getAppLabelRes(): Int = if (isSignUp) {
        R.string.sign_up
    } else {
        R.string.add_consultant
    }

    override fun inflateMenu(menu: Menu?, inflater: MenuInflater?) {

    }

    override fun onDestroy() {
        // Once disposed, the CompositeDisposable disposes anything added later at once, so nothing
        // added after this keeps running.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // The request waits for a connected network and has a zero-second initial delay.
        val workRequest = OneTimeWorkRequest.Builder(DownloadConsultantData::class.java)
            .addTag("DownloadConsultantDataOneTime")
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInitialDelay(DEFAULT_VALUE.toLong(), TimeUnit.SECONDS).build()

        // With KEEP, an onStart while the download is still pending or running leaves that work in
        // place; once it has finished, the next onStart queues a fresh run.
        WorkManager.getInstance(this)
            .enqueueUniqueWork("DownloadConsultantData", ExistingWorkPolicy.KEEP, workRequest)


        // Listeners are set before start so that callbacks raised by starting reach this activity.
        locationTracker?.let {
            it.setLocationStopListener(this)
            it.setGpsStatusListener(this)
            it.start()
        }
    }

    override fun onStop() {
        locationTracker?.stop()
        super.onStop()

        locationTracker?.stop()
    }

    /**
     * Declared after the lazy fields but still set up during construction, so it exists before
     * onDestroy can dispose it.
     */
    val compositeDisposable = CompositeDisposable()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only requestCode and resultCode go to the location handler; the result Intent is passed
        // on just to the superclass.
        locationTracker?.onActivityResult(requestCode, resultCode)
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun buildConsultantData(): ConsultantEntity {
        // Reads the most recent location held in the handler's LiveData, which is null if no fix
        // has arrived or the tracker was never created.
        val location = locationTracker?.locationLiveData?.value

        // Gender, academy and consultation type come from the views' tags, the other fields from
        // their text. With no location, location?.latitude is null and toString() gives the text
        // "null" for both coordinates.
        return ConsultantEntity(
            userName = userNameField.text.toString(),
            password = passwordField.text.toString(),
            name = nameField.text.toString(),
            gender = genderField.tag.toString(),
            dob = ageField.text.toString(),
            contactNumber = contactNumberField.text.toString(),
            alternativeContactNumber1 = alternativeContact1Field.text.toString(),
            alternativeContactNumber2 = alternativeContact2Field.text.toString(),
            emailId = emailField.text.toString(),
            academy = academyField.tag?.toString() ?: "",
            typeConsultation = consultationTypeField.tag?.toString() ?: "",
            mobalizerCode = mobalizerCodeField.text.toString(),
            latitude = location?.latitude.toString(),
            longitude = location?.longitude.toString()
        )
    }

    override fun onLocationStopped() {

    }

    override fun onGpsStatusChanged(isStatusEnabled: Boolean) {

    }

    override fun onSettingsRequested(needed: Boolean) {
        // The needed flag is ignored; the full required permission set is requested every time.
        permissionHelper.requestPermissions(*PermissionHelper.requiredPermissions)
    }

    override fun onRequestResult(array: IntArray) {
    }

    override fun onBackPressed() {
        // Leaving needs confirmation: "yes" resets the view model and leaves, "no" closes the
        // dialog and keeps the form.
        AlertDialog.Builder(context)
            .setTitle(R.string.are_you_sure)
            .setMessage(R.string.data_will_be_discarded_post_this_step)
            .setPositiveButton(
                R.string.yes
            ) { _, _ ->
                viewModel?.setStep(AddConsultantViewModel.STEP_DETAILS)
                // Both pending create objects are cleared before the screen closes, so a later use
                // of this view model does not reuse them.
                viewModel?.userCreate = null
                viewModel?.userProfileCreate = null
                super.onBackPressed()
            }
            .setNegativeButton(
                R.string.no_stay_on_page
            ) { _, _ -> }
            .show()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // View tags are not part of saved view state, so the gender, academy and consultation type
        // tags are restored from the saved entity. Field text is restored by the EditTexts
        // themselves.
        savedInstanceState.get("CONSULTANT").let {
            // Anything under "CONSULTANT" that is not a ConsultantEntity, including a missing
            // value, leaves the three tags as they are.
            if (it is ConsultantEntity) {
                genderField.tag = it.gender
                academyField.tag = it.academy
                consultationTypeField.tag = it.typeConsultation
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The monitor is created once and reused; registration is paired with the unregister call
        // in onPause.
        if (networkMonitor == null)
            networkMonitor = NetworkMonitor(context)
        networkMonitor?.registerNetworkListener()
        // Permissions are requested again on every resume, including after returning from a
        // permission prompt.
        permissionHelper.requestPermissions(*PermissionHelper.requiredPermissions)
    }

    override fun onPause() {
        super.onPause()

        if (networkMonitor != null)
            networkMonitor?.unregisterNetworkListener()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("TYPE", isSignUp)
        // The form is saved as one serialized entity, so the location stored is whatever was known
        // at save time.
        outState.putSerializable("CONSULTANT", buildConsultantData())
        super.onSaveInstanceState(outState)
    }

    fun hideOtpViews() {
        // The timer is only made invisible and keeps its space, while the OTP block is removed
        // from the layout.
        timerView?.visibility = View.INVISIBLE
        otpLayout?.visibility = View.GONE
    }


}
