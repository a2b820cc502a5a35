/*
 * Runs the forgot-password screen. onCreate binds lazily found views, connects ViewModel LiveData
 * to observer objects, sets click listeners and, when Google Play services are available, builds a
 * credentials client. Once that client connects, onConnected opens the phone-number hint picker,
 * and onActivityResult trims the picked id into the contact field. startResendTimer runs a
 * countdown whose subscription sits in disposables until onDestroy clears it. onBackPressed,
 * onDestroy and SmsReceiver share receiverRegistered, and each sets it false only when
 * unregistering succeeds.
 */
package com.zenrilin.tmf.smart_academy.presentation.forgot_password

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.ui.base.BaseActivity
import app.forgotpassword.ActivityNavigationObserver
import app.forgotpassword.ErrorFieldObserver
import unnamed.ForgotPasswordClickListener
import app.forgotpassword.ForgotPasswordViewModel
import app.forgotpassword.OtpStepObserver
import app.forgotpassword.NavigateObserver
import app.forgotpassword.ProgressStateObserver
import app.forgotpassword.ResetOnTextChangeWatcher
import app.forgotpassword.ShowViewRunnable
import app.forgotpassword.ToastMessageObserver
import app.forgotpassword.ToastResIdObserver
import app.utils.SchedulerProvider
import com.zenrilin.tmf.smart_academy.R
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Status
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import com.google.android.gms.auth.api.phone.SmsRetriever
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ForgotPasswordActivity : BaseActivity<ForgotPasswordViewModel>(ForgotPasswordViewModel::class.java),
    GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

    /**
     * Holds the countdown subscription; onDestroy clears it so that no later tick writes to the
     * views of a destroyed activity.
     */
    val disposables = CompositeDisposable()

    val smsReceiver = SmsReceiver()

    /**
     * True while smsReceiver counts as registered. When unregistering throws, it stays true so
     * that a later path tries again.
     */
    @Volatile
    var receiverRegistered = false

    /**
     * Assigned only in onCreate, and only when Play services reports SUCCESS; reading it before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var apiClient: GoogleApiClient

    /**
     * Each lazy view lookup runs on first read and is then cached, so a read before the layout is
     * set, a missing id or a view of another type leaves the field null from then on.
     */
    val contactNumberField: AppCompatEditText? by lazy {
        findViewById<View>(R.id.edContactNumber) as? AppCompatEditText
    }
    val credentialsClient: SmsRetrieverClient by lazy { SmsRetriever.getClient(context) }

    private val retryButton: AppCompatButton? by lazy {
        findViewById<View>(R.id.btn_retry) as? AppCompatButton
    }

    val submitButton: AppCompatButton? by lazy {
        findViewById<View>(R.id.btn_submit) as? AppCompatButton
    }
    private val dontHaveAccountText: AppCompatTextView? by lazy {
        findViewById<View>(R.id.tvDontHaveAccount) as? AppCompatTextView
    }
    private val otpLayout: TextInputLayout? by lazy {
        findViewById<View>(R.id.tilOtp) as? TextInputLayout
    }
    val otpField: AppCompatEditText? by lazy {
        findViewById<View>(R.id.edOtp) as? AppCompatEditText
    }

    val timerText: TextView? by lazy {
        findViewById<View>(R.id.tvTimer) as? TextView
    }
    /**
     * Reset to false in onCreate and set by onConnected, so the picker opens once even if the
     * client connects again.
     */
    var hintRequested = false

    // Counts down 299 seconds, showing m:ss in the timer text and hiding it at the end
    fun startResendTimer() {
        // A visible timer means a countdown is already running, so a second call returns instead
        // of starting a parallel one.
        if (timerText?.visibility == View.VISIBLE) {
            return
        }
        otpLayout?.visibility = View.VISIBLE
        // interval emits 0, 1, 2 and so on, starting at once. With subscribeOn(io) placed after
        // it, doOnSubscribe runs on an io thread, which is why the view work is posted to the main
        // looper.
        val countdown = Observable.interval(0, 1, TimeUnit.SECONDS).doOnSubscribe(Consumer<Disposable> {
            Handler(Looper.getMainLooper()).post(ShowViewRunnable(this))
        })
            .take(299)
            .subscribeOn(Schedulers.io())
            .map {
                // Maps the tick count to the remaining time: tick 0 gives secondsLeft = 299, shown
                // as "4:59", and tick 294 gives secondsLeft = 5, shown as "0:05". The last of the
                // 299 ticks is tick 298, which gives "0:01".
                val secondsLeft = 299 - it
                var secsStr = (secondsLeft % 60).toString()
                // Pads seconds to two digits, so secondsLeft = 65 gives "1:05" rather than "1:5".
                secsStr = if (secsStr.length < 2) {
                    "0$secsStr"
                } else {
                    secsStr
                }
                "${secondsLeft / 60}:$secsStr"
            }.observeOn(SchedulerProvider.ui())
            .subscribe({
                // The last value hides the timer instead of showing it. This lets a later
                // startResendTimer call pass the visibility check.
                if (it == "0:01") {
                    timerText?.visibility = View.GONE
                }else{
                    timerText?.text = it
                }

            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())

        disposables.add(countdown)
    }

    override fun onConnected(connectionHint: Bundle?) {
        // Guards against a reconnect reopening the picker.
        if (hintRequested) {
            return
        }
        hintRequested = true
        val hintRequest = HintRequest.Builder()
            .setPhoneNumberIdentifierSupported(true)
            .build()
        // The picker lists the device's phone numbers. Its result comes back through
        // onActivityResult under RC_HINT.
        val intent = Auth.CredentialsApi.getHintPickerIntent(apiClient, hintRequest)
        startIntentSenderForResult(intent.intentSender, RC_HINT, null, 0, 0, 0)
    }

    /**
     * Failures that enableAutoManage passes here are ignored, so onConnected never runs and no
     * hint is offered.
     */
    override fun onConnectionFailed(result: ConnectionResult) {

    }

    override fun onConnectionSuspended(cause: Int) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, and a cancelled picker, are left to the super call alone.
        if (requestCode == RC_HINT && resultCode == Activity.RESULT_OK) {
            val credential = data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
            try {
                // Drops the 3-character prefix and keeps at most 10 characters
                val phone = if ((credential?.id?.length ?: 0) >= 13) {
                    // For example, an id of length 15 keeps the characters at indices 3 to 12 and
                    // drops the last two.
                    credential?.id?.substring(3, 13)
                } else if ((credential?.id?.length ?: 0) > 3) {
                    credential?.id?.substring(3)
                } else ""
                // A null credential counts as length 0, so the field is set to "".
                contactNumberField?.setText(phone ?: "")
            } catch (e: Exception) {
                Timber.w(e)
            }

        }
    }

    override fun onSettingsRequested(state: Boolean) {

    }

    override fun onRequestResult(array: IntArray) {
    }

    override fun inflateMenu(menu: Menu?, inflater: MenuInflater?) {

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The super call runs first; the receiver is then unregistered only if the flag says it is
        // registered.
        if (receiverRegistered) {
            receiverRegistered = try {
                context.unregisterReceiver(smsReceiver)
                false
            } catch (e: Exception) {
                Timber.e(e)
                true
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come before the lazy view fields below are first read, or those lookups would
        // cache null.
        initActivity(savedInstanceState, R.layout.activity_forgot_password)

        contactNumberField?.addTextChangedListener(ResetOnTextChangeWatcher(this))

        // Each observer gets this activity as its lifecycle owner, so it gets updates only while
        // the screen is started and is removed on destroy.
        viewModel?.navigationArgs?.observe(this, ActivityNavigationObserver(this))
        viewModel?.resultLiveData?.observe(this, ErrorFieldObserver(this))
        viewModel?.successLiveData?.observe(this, OtpStepObserver(this))
        viewModel?.message?.observe(this, ToastMessageObserver(this))
        viewModel?.toastResId?.observe(this, ToastResIdObserver(this))
        viewModel?.loadingState?.observe(this, ProgressStateObserver(this))
        viewModel?.targetClass?.observe(this, NavigateObserver(this))

        // The OTP input and the timer start hidden; startResendTimer later shows the OTP layout.
        otpLayout?.visibility = View.GONE
        otpField?.setText("")
        timerText?.visibility = View.GONE

        // Each view gets its own listener instance: retry passes 0, submit passes 1 and the
        // no-account text passes 2.
        retryButton?.setOnClickListener(
            ForgotPasswordClickListener(
                0,
                this
            )
        )
        submitButton?.setOnClickListener(
            ForgotPasswordClickListener(
                1,
                this
            )
        )
        dontHaveAccountText?.setOnClickListener(ForgotPasswordClickListener(2, this))

        submitButton?.visibility = View.GONE
        hintRequested = false
        // apiClient is assigned only when this check returns SUCCESS. The connection callbacks are
        // attached only to that built client, so onConnected is only reached after the assignment.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            // enableAutoManage connects and disconnects the client with this activity's lifecycle
            // and passes failures it cannot resolve to onConnectionFailed.
            apiClient = GoogleApiClient.Builder(context)
                .addApi(Auth.CREDENTIALS_API)
                .addConnectionCallbacks(this)
                .enableAutoManage(this, this)
                .build()
        }

    }

    override fun onDestroy() {
        // Disposing the countdown comes first, so no tick reaches the views during teardown.
        disposables.clear()

        if (receiverRegistered) {
            receiverRegistered = try {
                context.unregisterReceiver(smsReceiver)
                false
            } catch (e: Exception) {
                Timber.e(e)
                true
            }
        }
        // The super call comes last, after the subscriptions and the receiver are released.
        super.onDestroy()
    }

    companion object {
        /**
         * The request code that links the hint picker launch in onConnected to its result in
         * onActivityResult.
         */
        private const val RC_HINT = 2213
    }

    /**
     * The class is inner so it can update receiverRegistered and reach the activity's context to
     * unregister itself.
     */
    inner class SmsReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent) {
            if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED" == intent.action) {
                // The !! throws NullPointerException if a matching broadcast carries no extras.
                val extras = intent.extras!!
                val status: Status? = extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS") as Status?
                when (status?.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // The retrieved message is only logged; nothing here puts it into
                        // otpField.
                        val message: String? = extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE") as? String
                        Timber.d(message)
                    }
                    CommonStatusCodes.TIMEOUT -> {
                        // On timeout the receiver unregisters itself through the activity context.
                        // The flag ends up false on success and stays true if unregistering
                        // throws.
                        receiverRegistered = try {
                            this@ForgotPasswordActivity.context.unregisterReceiver(this);false
                        } catch (e: Exception) {
                            Timber.e(e);true
                        }
                    }
                }
            }
        }
    }


}
