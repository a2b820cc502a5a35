package app.auth.session

/**
 * Constructing WorkSessionManager already calls startSync.
 */
interface SessionController {

    fun getPrefs(): UserPrefs
    fun getRepository(): AcademyRepository
    fun startSync()
    fun logout()
    fun runSyncOnce()
    fun isSyncRunning(): Boolean
}
