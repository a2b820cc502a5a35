/*
 * Session store on SharedPreferences: saveUser writes the login response's token and user fields
 * under fixed keys, and each getter reads one key back, defaulting to an empty string or false.
 * The database handle is only held and returned.
 */
package app.data.local

import android.content.SharedPreferences
import app.auth.session.UserPrefs
import com.zenrilin.tmf.smart_academy.di.repository.AppDb
import com.zenrilin.tmf.smart_academy.repository.network_responses.login.UserResponse

class UserPreferences(val db: AppDb, val pref: SharedPreferences): UserPrefs {

    /**
     * Read once from USER_LEVEL at construction. A later saveUser does not refresh it.
     */
    var cachedUserLevel: String = "1"

    /**
     * Runs after the "1" initializer above, so the stored level, or "6" if none, replaces it;
     * moving this block above the property would let "1" win.
     */
    init {
        cachedUserLevel = getUserRole()
    }

    override fun getToken(): String {
        // The elvis only satisfies getString's nullable type; an absent key already returns the ""
        // default.
        return pref.getString("TOKEN", "") ?: ""
    }

    override fun getUserId(): String {
        return pref.getString("USER_ID", "") ?: ""
    }

    /**
     * The user level: "5" for a user who manages consultants, "6" for a consultant.
     */
    override fun getUserRole(): String {
        return pref.getString("USER_LEVEL", "6") ?: "6"
    }

    override fun getDatabase(): AppDb {
        return db
    }

    override fun getLanguage(): String {
        return pref.getString("USER_LANGUAGE", "") ?: ""
    }

    override fun getReferenceCode(): String {
        return pref.getString("REFERENCE_CODE", "") ?: ""
    }

    override fun isLoggedIn(): Boolean {
        return pref.getBoolean("IS_LOGIN", false)
    }

    override fun getUserName(): String {
        return pref.getString("USER_NAME", "") ?: ""
    }

    override fun saveUser(response: UserResponse) {
        // apply updates the in-memory values at once and writes to disk in the background, so
        // getters see them immediately; a null user field passed to putString removes that key.
        pref.edit().putBoolean("IS_LOGIN", true)
            .putString("TOKEN", response.token)
            .putString("USER_LANGUAGE",response.user?.language)
            .putString("USER_ID",response.user?.id)
            .putString("USER_EMAIL",response.user?.email)
            .putString("USER_NAME",response.user?.username)
            .putString("USER_LEVEL",response.user?.userLevel)
            .putString("USER_PHOTO",response.user?.photo)
            .putString("REFERENCE_CODE",response.user?.reference_code)
            .apply()
    }


    override fun getEmail(): String {
        return pref.getString("USER_EMAIL", "") ?: ""
    }

    override fun getPhoto(): String {
        return pref.getString("USER_PHOTO", "") ?: ""
    }
}
