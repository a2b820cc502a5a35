/*
 * Turns the outcome of a profile submit into view-model updates: the saved flag on success, and on
 * failure the message text plus a per-field error map.
 */
package app.editprofile.observers

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import io.reactivex.functions.Consumer
import java.util.HashMap

class ProfileResultObserver(private val viewModel: EditProfileViewModel) : Consumer<Any> {
    override fun accept(it: Any) {
        // A Boolean comes from the local save path: saved as a draft (false); other types are
        // ignored.
        when (it) {
            is Boolean -> viewModel.saved.postValue(false)
            is NetworkWrapper<*> -> {
                // success must be exactly true; a null success counts as failure.
                if (it.success == true) {
                    viewModel.saved.postValue(true)
                } else {
                    // The general message is posted along with the field errors, so the toast and
                    // the field errors show together.
                    if (it.error.isNullOrEmpty().not()) {
                        viewModel.message.postValue(it.message)
                        // server validation errors, keyed by form field
                        val map = HashMap<String, String>()
                        // Lower-case server keys become the upper-case keys FieldErrorsObserver
                        // reads. Several messages for a field are joined by newlines, e.g. ["too
                        // short","required"] gives "too short\nrequired", and unrecognised server
                        // keys are dropped.
                        if (it.error!!["name"] != null) {
                            map["NAME"] = it.error!!["name"]!!.joinToString("\n")
                        }
                        if (it.error!!["mobile"] != null) {
                            map["MOBILE"] = it.error!!["mobile"]!!.joinToString("\n")
                        }
                        if (it.error!!["email"] != null) {
                            map["EMAIL"] = it.error!!["email"]!!.joinToString("\n")
                        }
                        if (it.error!!["dob"] != null) {
                            map["DOB"] = it.error!!["dob"]!!.joinToString("\n")
                        }
                        // If the error held none of the four keys, the map is empty and posting it
                        // just clears all field errors.
                        viewModel.errors.postValue(map)
                    } else {
                        // No per-field errors, so only the general message is posted.
                        viewModel.message.postValue(it.message)
                    }
                }
            }
        }
    }
}
