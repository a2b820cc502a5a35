package app.auth.session;

import com.zenrilin.tmf.smart_academy.di.repository.AppDb;
import com.zenrilin.tmf.smart_academy.repository.network_responses.login.UserResponse;

/**
 * startSync reads isLoggedIn to decide whether periodic work is enqueued.
 * A Java interface, so Kotlin callers may read its getters as properties (database, userRole).
 */
public interface UserPrefs {
    boolean isLoggedIn();
    void saveUser(UserResponse user);
    String getUserName();
    String getUserId();
    String getToken();
    String getLanguage();
    String getEmail();
    String getPhoto();
    String getUserRole();
    String getReferenceCode();
    AppDb getDatabase();
}
