/*
 * Handles the edit-profile submit tap: it reads and trims the activity's fields, publishes a map
 * of validation errors to the view model, and only when that map is empty writes the values into
 * the profile and starts an Rx save chain.
 */
package app.academy.client.core.presentation.profile.editprofile

import android.util.Patterns
import android.view.View
import app.editprofile.observers.EditProfileViewModel
import app.editprofile.observers.ErrorLogConsumer
import app.editprofile.observers.LoadingEndConsumer
import app.editprofile.observers.LoadingStartConsumer
import app.editprofile.observers.ProfileResultObserver
import app.editprofile.observers.ProfileSubmitFunction
import app.util.DateParser
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.presentation.profile.edit_profile.EditProfileActivity

/**
 * Submit button of [EditProfileActivity]: checks the four fields, shows any errors under the keys
 * NAME, MOBILE, EMAIL and DOB, and otherwise copies them into the profile and saves it, uploaded
 * when online, else stored locally with upload status 1.
 */
class SubmitClickListener(private val activity: EditProfileActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Without a view model or a profile the tap is ignored, with no validation and no error
        // map.
        val model: EditProfileViewModel = activity.viewModel ?: return
        val profile = model.profile ?: return
        val name = activity.nameField?.text?.toString()?.trim() ?: ""
        val mobile = activity.mobileField?.text?.toString()?.trim() ?: ""
        val email = activity.emailField?.text?.toString()?.trim() ?: ""
        val dob = DateParser.normalizeDate(activity.dobField?.text?.toString())

        val errors = HashMap<String, String>()
        if (name.isEmpty()) errors["NAME"] = model.resources.getString(R.string.enter_valid_name)
        // Mobile must be exactly ten digits starting with 6 to 9: 9876543210 passes, while
        // 5876543210, 987654321 and an empty field fail.
        if (!mobile.matches(Regex("^[6-9][0-9]{9}$"))) errors["MOBILE"] = model.resources.getString(R.string.invalid_phone_number)
        // Email is optional; only a non-empty value is pattern-checked.
        if (email.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) errors["EMAIL"] = model.resources.getString(R.string.enter_valid_email)
        if (dob.isEmpty()) errors["DOB"] = model.resources.getString(R.string.select_date_of_birth)
        // Published even when empty, so errors from an earlier tap are replaced.
        model.errors.value = errors
        if (errors.isNotEmpty()) return

        profile.userProfile?.name = name
        profile.user?.name = name
        profile.user?.mobile = mobile
        profile.user?.email = email
        profile.userProfile?.dob = dob

        // doOnEvent ends loading on success, error and empty completion alike; the subscription
        // goes into model.disposables.
        model.disposables.add(
            model.dataRepository.repository.checkOnline().toMaybe()
                .doOnSubscribe(LoadingStartConsumer(model))
                .flatMap(ProfileSubmitFunction(model, profile))
                .doOnEvent(LoadingEndConsumer(model))
                .subscribe(ProfileResultObserver(model), ErrorLogConsumer)
        )
    }
}
