package app.editprofile.observers

import androidx.lifecycle.Observer
import com.zenrilin.tmf.smart_academy.presentation.profile.edit_profile.EditProfileActivity

class FieldErrorsObserver(private val activity: EditProfileActivity) : Observer<HashMap<String, String>> {

    override fun onChanged(map: HashMap<String, String>) {
        val array = arrayOf(
            activity.nameEditText,
            activity.mobileEditText,
            activity.emailEditText,
            activity.dobEditText
        )
        // Old errors are cleared first, so a field absent from the new map loses its message and
        // an empty map clears all.
        array.forEach {
            it?.error = null
        }
        map.keys.forEach {
            // Unknown keys are ignored. Focus ends on the last matching key in map iteration
            // order, not form order.
            when (it) {
                "NAME" -> {
                    activity.nameEditText?.error = map["NAME"]
                    activity.nameEditText?.requestFocus()
                }

                "MOBILE" -> {
                    activity.mobileEditText?.error = map["MOBILE"]
                    activity.mobileEditText?.requestFocus()
                }
                "EMAIL" -> {
                    activity.emailEditText?.error = map["EMAIL"]
                    activity.emailEditText?.requestFocus()
                }
                "DOB" -> {
                    activity.dobEditText?.error = map["DOB"]
                    activity.dobEditText?.requestFocus()
                }
            }
        }
    }

}
