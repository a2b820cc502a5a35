/*
 * Starts the activity named by a (class, extras) pair, copying each map entry into the Intent as
 * an extra.
 */
package app.forgotpassword

import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.Observer
import com.zenrilin.tmf.smart_academy.presentation.forgot_password.ForgotPasswordActivity
import java.io.Serializable

/**
 * Observer for Class to navigate with extras passed as map
 */
@Suppress("UNCHECKED_CAST")
class ActivityNavigationObserver<T>(private val activity: ForgotPasswordActivity) : Observer<T> {

    override fun onChanged(t: T) {
        val action = t as Pair<Class<*>, Map<String, Any>>
        val intent = Intent(activity.context, action.first)
        action.second.forEach {
            val value = it.value
            // Branch order decides the putExtra overload: Int, Byte, Long, Double and Float go as
            // Serializable, other Number types are skipped, and a value that is both Serializable
            // and Parcelable goes as Serializable. Values that match no branch are dropped without
            // error.
            when(value) {
                is Number -> when (value) {
                    is Int, is Byte, is Long -> intent.putExtra(it.key, value as Serializable?)
                    is Double, is Float -> intent.putExtra(it.key, value as Serializable)
                }
                is Serializable -> intent.putExtra(it.key, it.value as Serializable?)
                is Parcelable -> intent.putExtra(it.key, it.value as Parcelable?)
                is String -> intent.putExtra(it.key, it.value as String?)
            }
        }
        activity.startActivity(intent)
    }

}
