/*
 * Hosts the edit-profile form. It rebuilds the profile to edit from the launching intent or the
 * saved state, fills the four fields once, then passes all further behaviour to observer and
 * listener objects that receive this activity. Fields, layouts and the button are resolved lazily
 * through EditTextLookup, TextLayoutLookup and SubmitButtonLookup, so each view is found on first
 * read and then cached. The keys ID, USER and USER_PROFILE are read in onCreate and written in
 * onSaveInstanceState. SAVE_FLAG marks a recreated screen so the fields are not refilled over
 * restored input.
 */
package com.zenrilin.tmf.smart_academy.presentation.profile.edit_profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import app.ui.base.BaseActivity
import app.editprofile.observers.DobClickListener
import app.editprofile.observers.EditProfileViewModel
import app.editprofile.observers.FieldErrorsObserver
import app.editprofile.observers.SaveResultObserver
import app.editprofile.observers.StartActivityObserver
import app.academy.client.core.presentation.profile.editprofile.SubmitClickListener
import app.editprofile.observers.ToastMessageObserver
import app.editprofile.observers.ToastResourceObserver
import app.editprofile.observers.ViewStateObserver
import app.util.DateParser
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved
import com.google.android.material.textfield.TextInputLayout

class EditProfileActivity : BaseActivity<EditProfileViewModel>(EditProfileViewModel::class.java) {

    /**
     * The index picks the view in EditTextLookup: 0 dob, 1 email, 2 mobile, 3 name. Kotlin lazy
     * stores its first result, even null, so the first read must come after initActivity has set
     * the layout.
     */
    val nameField: EditText? by lazy(EditTextLookup(3, this))
    val mobileField: EditText? by lazy(EditTextLookup(2, this))
    val emailField: EditText? by lazy(EditTextLookup(1, this))
    val dobField: EditText? by lazy(EditTextLookup(0, this))
    val submitButton: Button? by lazy(SubmitButtonLookup(this))
    val nameLayout: TextInputLayout? by lazy(TextLayoutLookup(3, this))
    val mobileLayout: TextInputLayout? by lazy(TextLayoutLookup(2, this))
    val emailLayout: TextInputLayout? by lazy(TextLayoutLookup(1, this))
    val dobLayout: TextInputLayout? by lazy(TextLayoutLookup(0, this))

    /**
     * Supplies the submit button to its lazy delegate, so findViewById runs only on the first
     * read.
     */
    private inner class SubmitButtonLookup(private val activity: EditProfileActivity) :
        Function0<Button?> {
        override fun invoke(): Button? = activity.findViewById<Button>(R.id.btn_submit)
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        initActivity(
            savedInstanceState,
            R.layout.activity_edit_profile
        )

        // Restore the profile from the launching intent, or else from the saved state
        viewModel
            ?.profile =
            if (intent != null && intent.hasExtra("USER_PROFILE") && intent.hasExtra("USER") && intent.hasExtra(
                    "ID"
                ) || savedInstanceState?.get("USER_PROFILE") != null && savedInstanceState.get(
                    "USER"
                ) != null && savedInstanceState.get("ID") != null
            ) if (intent != null && intent.hasExtra("USER_PROFILE")) UserProfileSaved(
                id = intent?.getIntExtra("ID", 0),
                user = intent?.getParcelableExtra("USER"),
                userProfile = intent?.getParcelableExtra("USER_PROFILE")
            ) else UserProfileSaved(
                id = savedInstanceState?.getInt("ID", 0),
                user = savedInstanceState?.getParcelable(
                    "USER"
                ),
                userProfile = savedInstanceState?.getParcelable(
                    "USER_PROFILE"
                )
            ) else null

        // A profile is built only when the intent carries all three extras or the saved state
        // holds all three as non-null. The intent wins whenever it has USER_PROFILE, and a missing
        // ID becomes 0. When neither source is complete the profile stays null and the screen is
        // finished.
        if (viewModel?.profile == null) {
            finish()
        }

        // SAVE_FLAG is written only by onSaveInstanceState, so the fields are filled from the
        // profile on first creation only. After recreation, the text the views restored is kept.
        if (savedInstanceState?.containsKey("SAVE_FLAG") != true) {
            kotlin.run {
                nameField?.setText(viewModel?.profile?.userProfile?.name)
            }
            kotlin.run {
                mobileField?.setText(viewModel?.profile?.user?.mobile)
            }

            kotlin.run {
                emailField?.setText(viewModel?.profile?.user?.email)
            }

            // If parseDate yields null, the current date is shown instead. The pattern gives for
            // example "March 05,1990", with no space after the comma.
            val dob = DateParser.parseDate(viewModel?.profile?.userProfile?.dob)
            getDobEditText()?.setText((dob ?: org.joda.time.DateTime()).toString("MMMM dd,yyyy"))
        }

        // 0 equals Activity.RESULT_CANCELED, so the caller sees a cancelled result unless
        // something later sets another.
        setResult(EditProfileActivity.DEFAULT_RESULT_CODE)

        // Each stream is observed with this activity as owner, and each observer object is given
        // the activity itself to act on.
        viewModel?.saved?.observe(
            this,
            SaveResultObserver(this@EditProfileActivity)
        )

        viewModel?.message?.let {
            it.observe(
                this,
                ToastMessageObserver(this@EditProfileActivity)
            )
        }

        viewModel?.toastResource?.let {
            it.observe(
                this,
                ToastResourceObserver(this)
            )
        }

        viewModel?.targetClass?.let {
            it.observe(
                this,
                StartActivityObserver(this)
            )
        }

        viewModel?.loadingState?.observe(
            this,
            ViewStateObserver(this)
        )

        viewModel?.errors?.let {
            it.observe(
                this,
                FieldErrorsObserver(this)
            )
        }

        // Clicks go to listener objects that receive this activity.
        getDobEditText()?.setOnClickListener(DobClickListener(this))
        submitButton?.setOnClickListener(SubmitClickListener(this))

    }

    /**
     * Both callbacks take no action on this screen.
     */
    override fun onRequestResult(array: IntArray) {
    }

    override fun onSettingsRequested(status: Boolean) {

    }

    /**
     * These keys match the ones onCreate reads. With no profile, ID falls back to 0 and the
     * parcelables are null, so the saved state alone cannot rebuild a profile.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("ID", viewModel?.profile?.id ?: 0)
        outState.putParcelable("USER", viewModel?.profile?.user)
        outState.putParcelable("USER_PROFILE", viewModel?.profile?.userProfile)
        outState.putBoolean("SAVE_FLAG", true)
        super.onSaveInstanceState(outState)
    }

    companion object {
        const val DEFAULT_RESULT_CODE = 0
        /**
         * JvmStatic makes these getters callable as static methods of EditProfileActivity from
         * Java.
         */
        @JvmStatic

        fun getNameEditText(instance: EditProfileActivity): EditText? {
            return instance.nameField
        }

        @JvmStatic
        fun getEmailEditText(instance: EditProfileActivity): EditText? {
            return instance.emailField
        }

        @JvmStatic
        fun getMobileEditText(instance: EditProfileActivity): EditText? {
            return instance.mobileField
        }
    }
    /**
     * Unlike the companion getters, this accessor for dobField is an instance method.
     */
    fun getDobEditText(): EditText? {
        return dobField
    }
}
