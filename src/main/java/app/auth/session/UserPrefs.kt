package app.auth.session

import com.zenrilin.tmf.smart_academy.di.repository.AppDb
import com.zenrilin.tmf.smart_academy.repository.network_responses.login.UserResponse

/**
 * startSync reads isLoggedIn to decide whether periodic work is enqueued.
 */
interface UserPrefs {
    fun isLoggedIn(): Boolean
    fun saveUser(user: UserResponse)
    fun getUserName() : String
    fun getUserId(): String
    fun getToken(): String
    fun getLanguage(): String
    fun getEmail(): String
    fun getPhoto(): String
    fun getUserRole(): String
    fun getReferenceCode(): String
    fun getDatabase(): AppDb
}
