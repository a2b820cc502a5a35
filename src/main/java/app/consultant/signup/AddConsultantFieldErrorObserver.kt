/*
 * Shows one validation error on the add-consultant form. Each posted pair holds a key from
 * AddConsultantViewModel's constants and a message. Every field's error is cleared, then the field
 * named by the key gets the message and the focus. OTP errors go to the OTP field only while its
 * layout is visible; otherwise they appear as a toast.
 */
package app.consultant.signup

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.utils.ToastHolder
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.AddConsultantActivity

class AddConsultantFieldErrorObserver(private val activity: AddConsultantActivity) :
    Observer<Pair<String, String>> {
    override fun onChanged(pair: Pair<String, String>) {
        // Every field is cleared first so only the newest error shows.
        activity.verifyOtpField?.error = null
        arrayOf(
            activity.userNameField,
            activity.passwordField,
            activity.nameField,
            activity.genderField,
            activity.contactNumberField,
            activity.alternativeContact1Field,
            activity.alternativeContact2Field,
            activity.emailField,
            activity.ageField,
            activity.academyField,
            activity.consultationTypeField
        ).forEach {
            it.error = null
        }

        // A key with no branch here leaves every field cleared and shows nothing.
        when (pair.first) {
            AddConsultantViewModel.ALTERNATIVE_CONTACT_NUMBER_1 -> {
                // Requesting focus after setting the error moves the cursor to that field, where
                // the TextView shows the error popup.
                activity.alternativeContact1Field.error = pair.second
                activity.alternativeContact1Field.requestFocus()
            }
            AddConsultantViewModel.ALTERNATIVE_CONTACT_NUMBER_2 -> {
                activity.alternativeContact2Field.error = pair.second
                activity.alternativeContact2Field.requestFocus()
            }
            AddConsultantViewModel.OTP -> {
                // Unlike the other fields, otpLayout and verifyOtpField may be null, so both are
                // reached through null checks.
                val otpHolder = activity.otpLayout
                if (otpHolder == null || otpHolder.visibility != View.VISIBLE) {
                    val context = activity.context
                    // The shared toast in ToastHolder is cancelled first so the new message
                    // replaces the one on screen instead of queuing behind it; failures from
                    // cancel are ignored.
                    try {
                        ToastHolder.toast?.cancel()
                    } catch (e: Exception) {
                    }
                    if (context != null) {
                        ToastHolder.toast =
                            Toast.makeText(context, pair.second, Toast.LENGTH_SHORT).apply { show() }
                    }
                } else {
                    activity.verifyOtpField?.error = pair.second
                    activity.verifyOtpField?.requestFocus()
                }

            }
            AddConsultantViewModel.NAME -> {
                activity.nameField.error = pair.second
                activity.nameField.requestFocus()
            }
            // username is the lower-case key that showValidationErrors posts for a user-name error
            // from the server.
            AddConsultantViewModel.username -> {
                activity.userNameField.error = pair.second
                activity.userNameField.requestFocus()
            }
            AddConsultantViewModel.CONTACT_NUMBER -> {
                activity.contactNumberField.error = pair.second
                activity.contactNumberField.requestFocus()
            }
            // EMAIL_ID and the lower-case email key posted by showValidationErrors both end on the
            // email field.
            AddConsultantViewModel.EMAIL_ID, AddConsultantViewModel.email -> {
                activity.emailField.error = pair.second
                activity.emailField.requestFocus()
            }
            AddConsultantViewModel.password -> {
                activity.passwordField.error = pair.second
                activity.passwordField.requestFocus()
            }

            AddConsultantViewModel.GENDER -> {
                activity.genderField.error = pair.second
                activity.genderField.requestFocus()
            }
            AddConsultantViewModel.ACADEMY -> {
                activity.academyField.error = pair.second
                activity.academyField.requestFocus()
            }
            AddConsultantViewModel.TYPE_CONSULTATION -> {
                activity.consultationTypeField.error = pair.second
                activity.consultationTypeField.requestFocus()
            }
            AddConsultantViewModel.DOB -> {
                activity.ageField.error = pair.second
                activity.ageField.requestFocus()
            }
        }
    }
}
