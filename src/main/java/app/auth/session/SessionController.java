package app.auth.session;

/**
 * Constructing WorkSessionManager already calls startSync.
 * A Java interface, so Kotlin callers may read its getters as properties (prefs, repository).
 */
public interface SessionController {

    UserPrefs getPrefs();
    AcademyRepository getRepository();
    void startSync();
    void logout();
    void runSyncOnce();
    boolean isSyncRunning();
}
