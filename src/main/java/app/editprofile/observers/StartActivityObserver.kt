/*
 * Starts the Activity class posted to it through an explicit Intent built from the activity's
 * context, adding no extras or flags.
 */
package app.editprofile.observers

import android.content.Intent
import androidx.lifecycle.Observer
import com.zenrilin.tmf.smart_academy.presentation.profile.edit_profile.EditProfileActivity

class StartActivityObserver(private val activity: EditProfileActivity) : Observer<Class<*>> {

    override fun onChanged(it: Class<*>) {
        val intent = Intent(activity.context, it)
        activity.startActivity(intent)
    }
}
