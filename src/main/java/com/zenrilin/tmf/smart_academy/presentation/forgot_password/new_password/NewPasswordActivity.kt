/*
 * Lets the user set a new password after a reset. The token from the intent extra TOKEN_RESET is
 * stored on the view model first. Each accepted submit click then reads both password fields and
 * runs validation and then the change as a Single through the view model. Results come back
 * through five LiveData streams. Their observers are attached in onStart and removed in onStop, so
 * the screen reacts to navigation, toasts, loading state and field errors only while it is
 * started. The click subscription lives from onCreate to onDestroy. Field and button lookups are
 * lazy and need initActivity to have set the layout first.
 */
package com.zenrilin.tmf.smart_academy.presentation.forgot_password.new_password

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import app.ui.base.BaseActivity
import app.newpassword.observers.ChangePasswordAction
import app.newpassword.observers.ErrorLogConsumer
import app.newpassword.observers.NavigateObserver
import app.newpassword.observers.NewPasswordViewModel
import app.newpassword.observers.PasswordErrorObserver
import app.newpassword.observers.PasswordValidator
import app.newpassword.observers.StateObserver
import app.newpassword.observers.ToastMessageObserver
import app.newpassword.observers.ToastResIdObserver
import app.utils.clicks.ButtonClicks
import app.utils.SchedulerProvider
import com.zenrilin.tmf.smart_academy.R
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class NewPasswordActivity : BaseActivity<NewPasswordViewModel>(NewPasswordViewModel::class.java) {

    /**
     * Set once in onCreate and disposed in onDestroy, which ends the click stream.
     */
    private var clickDisposable: Disposable? = null

    /**
     * PasswordFieldProvider maps index 1 to edNewPassword and 0 to edConfirmPassword. The lookup
     * runs on first access, so it must come after initActivity sets the layout.
     */
    val newPasswordField: AppCompatEditText? by lazy(PasswordFieldProvider(1, this))
    val confirmPasswordField: AppCompatEditText? by lazy(PasswordFieldProvider(0, this))
    /**
     * The safe cast gives null instead of throwing if btn_submit is absent or of another type, and
     * ButtonClicks then receives that null.
     */
    private val submitButton: AppCompatButton? by lazy {findViewById<View>(R.id.btn_submit) as? AppCompatButton}

    /**
     * super.onCreate is not called here directly, so lint is suppressed. initActivity gets the
     * savedInstanceState and the layout.
     */
    @SuppressLint("MissingSuperCall")
    public override fun onCreate(savedInstanceState: Bundle?) {

        initActivity(savedInstanceState, R.layout.activity_new_password);

        // A missing intent or extra gives null, which is stored on the view model unchanged.
        val token = intent?.getStringExtra("TOKEN_RESET")
        viewModel?.resetToken = token

        // throttleFirst lets the first click through and drops any click in the next 3 seconds,
        // timed on the computation scheduler. For example, clicks at 0 s, 1 s and 3.5 s give two
        // submissions, at 0 s and 3.5 s. observeOn moves delivery to the UI scheduler, so the
        // EditText text is read on the main thread.
        this.clickDisposable = ButtonClicks(submitButton).observerClickEvent
            .throttleFirst(3, TimeUnit.SECONDS, Schedulers.computation())
            .observeOn(SchedulerProvider.ui())
            .subscribe({

                viewModel?.run {
                    // Text is read at click time. A field that was not found yields null, which is
                    // passed on unchanged to the validator and the action.
                    val newPassword = newPasswordField?.text?.toString()
                    val confirmPassword = confirmPasswordField?.text?.toString()
                    // ChangePasswordAction gets the validator's result only when validation
                    // succeeds. Errors go to ErrorLogConsumer. The subscription is held in the
                    // view model's disposables, not in clickDisposable.
                    Single.fromCallable(PasswordValidator(this, newPassword, confirmPassword))
                        .subscribeOn(SchedulerProvider.ui())
                        .subscribe(
                            ChangePasswordAction(
                                this,
                                newPassword,
                                confirmPassword
                            ), ErrorLogConsumer
                        ).also { subscription ->
                            disposables.add(subscription)
                        }
                }
            }, ErrorLogger)

    }

    override fun onDestroy() {
        clickDisposable?.dispose()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The safe calls skip any LiveData that is null. Each of the rest gets a fresh observer
        // tied to this activity's lifecycle.
        viewModel?.run {
            targetClass?.observe(this@NewPasswordActivity, NavigateObserver(this@NewPasswordActivity))
            toastResIdLiveData?.observe(this@NewPasswordActivity, ToastResIdObserver(this@NewPasswordActivity))
            message?.observe(this@NewPasswordActivity, ToastMessageObserver(this@NewPasswordActivity))
            loadingState?.observe(this@NewPasswordActivity, StateObserver(this@NewPasswordActivity))
            errorLiveData?.observe(this@NewPasswordActivity, PasswordErrorObserver(this@NewPasswordActivity))
        }
    }

    /**
     * The observers onStart adds go at each stop, as onStart adds them anew.
     */
    override fun onStop() {
        super.onStop()
        viewModel?.run {
            arrayOf(targetClass, toastResIdLiveData, message, loadingState, errorLiveData).forEach { it.removeObservers(this@NewPasswordActivity) }
        }
    }

    companion object {
        val defaultIndex = 0
    }

    /**
     * Both overrides are empty, so settings requests and request results are ignored on this
     * screen.
     */
    override fun onSettingsRequested(state: Boolean) {}

    override fun onRequestResult(array: IntArray) {}
}
