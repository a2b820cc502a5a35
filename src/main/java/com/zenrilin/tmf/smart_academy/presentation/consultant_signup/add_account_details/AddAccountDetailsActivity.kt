/*
 * Collects a consultant's bank and identity details during signup, on top of the user objects
 * handed over from the previous step. onCreate loads those objects into the ProfileViewModel from
 * the launch intent or saved state. It wires both buttons to one listener type, told apart by an
 * integer, and binds observers to the view model's loading, result, toast and validation outputs.
 * onSaveInstanceState writes the user objects back under the same keys, so they can be restored
 * after the activity is recreated.
 */
package com.zenrilin.tmf.smart_academy.presentation.consultant_signup.add_account_details

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton

import app.ui.base.BaseActivity
import app.utils.ToastHolder
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.User
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfile
import com.zenrilin.tmf.smart_academy.repository.network_post_request.consultant.UserCreate
import com.zenrilin.tmf.smart_academy.repository.network_post_request.consultant.UserProfileCreate
import consultant.signup.accountdetails.FieldErrorObserver
import consultant.signup.accountdetails.IntegerToastObserver
import consultant.signup.accountdetails.ProfileViewModel
import consultant.signup.accountdetails.ResultFinishObserver
import consultant.signup.accountdetails.SignupStateObserver
import consultant.signup.accountdetails.StringToastObserver
import unnamed.AccountDetailsClickListener

class AddAccountDetailsActivity : BaseActivity<ProfileViewModel>(ProfileViewModel::class.java) {

    /**
     * Each view is looked up lazily on first access, so none of these fields may be read before
     * initActivity has set the layout.
     */
    val accountHolderName: EditText by lazy { findViewById<EditText>(R.id.edAccountHolderName) }
    val accountNumber: EditText by lazy { findViewById<EditText>(R.id.edAccountNumber) }
    val reAccountNumber: EditText by lazy { findViewById<EditText>(R.id.edReAccountNumber) }
    val pan: EditText by lazy { findViewById<EditText>(R.id.edPan) }
    val aadharNumber: EditText by lazy { findViewById<EditText>(R.id.edAadharNumber) }
    val ifscCode: EditText by lazy { findViewById<EditText>(R.id.edIfscCode) }
    private val submitButton: AppCompatButton by lazy { findViewById<AppCompatButton>(R.id.btn_submit) }
    private val skipButton: AppCompatButton by lazy { findViewById<AppCompatButton>(R.id.btn_skipp) }

    override fun onSettingsRequested(granted: Boolean) {
    }

    /**
     * For each key, the creation-request type is tried first and stored in its own view-model
     * field; otherwise the value is cast to the stored entity type, so the bundle must hold one of
     * the two types under each key.
     */
    fun restoreUserData(bundle: Bundle) {
        // viewModel is nullable; when it is absent, nothing is restored.
        viewModel?.apply {
            (bundle["USER_PROFILE"] as? UserProfileCreate)?.let { userProfileCreate = it } ?: run {
            this.userProfile = bundle["USER_PROFILE"] as UserProfile }
        }
        viewModel?.apply {
            (bundle["USER"] as? UserCreate)?.let { userCreate = it } ?: run {
            this.user = bundle["USER"] as User }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set through the base class rather than by calling super.onCreate here,
        // which is why the missing-super lint check is suppressed.
        initActivity(savedInstanceState, R.layout.activity_add_account_details)
        // Both keys must be present in the same source; a single key in either source counts as
        // missing data.
        if ((intent?.hasExtra("USER_PROFILE") == true && intent?.hasExtra("USER") == true)
            || (savedInstanceState?.get("USER_PROFILE") != null && savedInstanceState.get("USER")!=null)
        ) {
            // The intent is preferred whenever it exists, even when saved state also holds both
            // objects.
            if (intent != null) {
                restoreUserData(intent.extras!!)
            } else {
                restoreUserData(savedInstanceState!!)
            }
        } else {
            val message = getString(R.string.Something_went_wrong)
            // Any toast still showing is cancelled first so that messages do not queue up;
            // failures while cancelling are ignored.
            try {
                ToastHolder.toast?.cancel()
            } catch (e: Exception) {
            }
            if (context != null) {
                val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
                // The new toast is kept in the shared holder so that the next message can cancel
                // it.
                ToastHolder.toast = toast
                toast?.show()
            }
        }
        // The same listener class serves both buttons, with 0 passed for submit and 1 for skip.
        submitButton.setOnClickListener(AccountDetailsClickListener(0, this))
        skipButton.setOnClickListener(AccountDetailsClickListener(1, this))

        // Every observer is registered with this activity as lifecycle owner, so its callbacks
        // stop once the activity is destroyed; a missing stream is skipped.
        viewModel?.loadingState?.observe(this, SignupStateObserver(this))
        viewModel?.targetClass?.let { it.observe(this, ResultFinishObserver(this)) }
        viewModel?.integerToast?.let { it.observe(this, IntegerToastObserver(this)) }
        viewModel?.message?.let { it.observe(this, StringToastObserver(this)) }
        viewModel?.validationErrors?.let { it.observe(this, FieldErrorObserver(this)) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the stored entity objects are saved here, under the keys that restoreUserData reads
        // back.
        outState.putParcelable("USER_PROFILE", viewModel?.userProfile)
        outState.putParcelable("USER", viewModel?.user)
        super.onSaveInstanceState(outState)
    }


    override fun inflateMenu(menu: Menu?, inflater: MenuInflater?) {

    }

    override fun onRequestResult(values: IntArray) {

    }

    companion object {
        const val INITIAL_VALUE = 0
        /**
         * These static accessors expose the lazily bound fields to callers outside the class; the
         * first call triggers the view lookup.
         */
        @JvmStatic fun findAccountHolderNameView(activity: AddAccountDetailsActivity): EditText {
            return activity.accountHolderName
        }

        @JvmStatic fun findAccountNumberView(activity: AddAccountDetailsActivity): EditText {
            return activity.accountNumber
        }

        @JvmStatic fun findReAccountNumberView(activity: AddAccountDetailsActivity): EditText {
            return activity.reAccountNumber
        }

        @JvmStatic fun findPanView(activity: AddAccountDetailsActivity): EditText {
            return activity.pan
        }

        @JvmStatic fun findAadharNumberView(activity: AddAccountDetailsActivity): EditText {
            return activity.aadharNumber
        }

        @JvmStatic fun findIfscCodeView(activity: AddAccountDetailsActivity): EditText {
            return activity.ifscCode
        }
    }
}
