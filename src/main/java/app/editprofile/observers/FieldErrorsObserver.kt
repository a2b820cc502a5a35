/*
 * Shows server validation errors on the four form fields. It first clears the old error text from
 * every field, then sets each message found in the map and moves focus to that field.
 */
package app.editprofile.observers

import androidx.lifecycle.Observer
import com.zenrilin.tmf.smart_academy.presentation.profile.edit_profile.EditProfileActivity

class FieldErrorsObserver(private val activity: EditProfileActivity) : Observer<HashMap<String, String>> {

    override fun onChanged(map: HashMap<String, String>) {
        val array = arrayOf(
            activity.nameField,
            activity.mobileField,
            activity.emailField,
            activity.dobField
        )
        // Clearing comes first, so a field that is now valid loses its earlier error, and an empty
        // map clears every field.
        array.forEach {
            it?.error = null
        }
        // HashMap key order is unspecified, so with several errors the field that ends up focused
        // depends on that order. Keys other than the four are ignored.
        map.keys.forEach {
            when (it) {
                "NAME" -> {
                    activity.nameField?.error = map["NAME"]
                    activity.nameField?.requestFocus()
                }

                "MOBILE" -> {
                    activity.mobileField?.error = map["MOBILE"]
                    activity.mobileField?.requestFocus()
                }
                "EMAIL" -> {
                    activity.emailField?.error = map["EMAIL"]
                    activity.emailField?.requestFocus()
                }
                "DOB" -> {
                    activity.dobField?.error = map["DOB"]
                    activity.dobField?.requestFocus()
                }
            }
        }
    }

}
