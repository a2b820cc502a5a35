/*
 * Wraps the private UserPref preferences file. saveString uses apply, which updates memory at
 * once, so an immediate read sees the new value.
 */
package app.locale

import android.content.Context
import android.content.SharedPreferences

class UserPreferences(context: Context) {

    val prefs: SharedPreferences =
        context.getSharedPreferences("UserPref", Context.MODE_PRIVATE)

    fun saveString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }
}
