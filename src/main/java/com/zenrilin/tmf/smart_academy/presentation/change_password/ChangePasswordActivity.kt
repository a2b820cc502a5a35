package com.zenrilin.tmf.smart_academy.presentation.change_password

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.observe
import app.ui.base.BaseActivity
import app.password.ChangePasswordClickListener
import app.password.ChangePasswordViewModel
import app.password.PasswordErrorObserver
import app.password.PasswordFinishObserver
import app.password.PasswordMessageObserver
import app.password.LoadStateObserver
import app.password.PasswordToastObserver
import com.zenrilin.tmf.smart_academy.R

class ChangePasswordActivity : BaseActivity<ChangePasswordViewModel>(ChangePasswordViewModel::class.java) {

    /**
     * Each of these views is looked up only on first access and then cached, null included.
     * Touching one before initActivity leaves it null for the life of the activity. The as?
     * cast also gives null if the id belongs to another view type.
     */
    val oldPasswordInput by lazy {
        findViewById<View>(R.id.edOldPassword) as? AppCompatEditText
    }
    val newPasswordInput by lazy {
        findViewById<View>(R.id.edNewPassword) as? AppCompatEditText
    }
    private val submitButton by lazy {
        findViewById<View>(R.id.btn_submit) as? AppCompatButton
    }
    val confirmPasswordInput by lazy {
        findViewById<View>(R.id.edConfirmPassword) as? AppCompatEditText
    }

    override fun onSettingsRequested(show: Boolean) {}

    override fun onRequestResult(intArray: IntArray) {

    }

    override fun inflateMenu(menu: Menu?, inflater: MenuInflater?) {}


    /**
     * super.onCreate is not called here directly, which is why the lint check is suppressed.
     * initActivity gets savedInstanceState instead.
     */
    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        initActivity(savedInstanceState, R.layout.activity_change_password)
        // If viewModel returns null, none of these observers is registered and the screen never
        // reacts to results. Each observer is bound to this activity's lifecycle.
        viewModel?.toastResIdLiveData?.observe(this, PasswordToastObserver(this))
        viewModel?.message
            ?.observe(this, PasswordMessageObserver(this))
        viewModel?.finishLiveData?.observe(this, PasswordFinishObserver(this))
        viewModel?.errorLiveData?.observe(this, PasswordErrorObserver(this))
        viewModel?.loadingState?.observe(this, LoadStateObserver(this))
        // The click listener is set only after the observers, so results of a submit always have a
        // receiver.
        submitButton?.setOnClickListener(ChangePasswordClickListener(this))
    }

    companion object {
        const val initialValue = 0

        @JvmStatic
        fun showError(
            changePasswordActivity: ChangePasswordActivity,
            editText: AppCompatEditText, error: String?
        ) {
            // The error is set before focus is requested, so the focused field shows its message
            // at once.
            editText.error = error
            editText.requestFocus()
            return
        }

        @JvmStatic
        fun getConfirmPasswordInput(changePasswordActivity: ChangePasswordActivity) =
                changePasswordActivity.confirmPasswordInput

        @JvmStatic
        fun getNewPasswordInput(changePasswordActivity: ChangePasswordActivity) =
                changePasswordActivity.newPasswordInput

        @JvmStatic
        fun getOldPasswordInput(changePasswordActivity: ChangePasswordActivity) =
                changePasswordActivity.oldPasswordInput

    }
}
