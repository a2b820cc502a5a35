/*
 * Implements SessionController on top of a UserPreferences store and an ApiRepository, exposing
 * them as UserPrefs and AcademyRepository. Construction calls startSync. When the stored login
 * flag is set, startSync registers two network-bound periodic WorkManager jobs: notifications
 * every 15 minutes and background sync hourly. In every case it then reads the token, language,
 * user id and user name from preferences on the IO scheduler and copies them into the repository
 * and the cached level. logout cancels all work and wipes preferences and the database.
 * runSyncOnce queues a single sync, and isSyncRunning checks the tag that both sync kinds share.
 */
package app.auth.session

import app.data.local.ApiRepository
import app.data.local.UserPreferences
import app.utils.SchedulerProvider
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.zenrilin.tmf.smart_academy.AppController
import com.zenrilin.tmf.smart_academy.di.network.BackgroundSyncManager
import com.zenrilin.tmf.smart_academy.di.network.NotificationBackgroundSync
import io.reactivex.Maybe
import io.reactivex.functions.Function4
import timber.log.Timber
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

/**
 * The constructor arguments are assigned to fields typed UserPrefs and AcademyRepository, so each
 * argument must implement the matching interface.
 */
class WorkSessionManager(private val localManager: UserPreferences, private val networkManager: ApiRepository) : SessionController {
    private val repository: AcademyRepository
    private val prefs: UserPrefs
    private val syncWorkName: String
    private val uniqueWorkName: String
    private val notificationWorkName: String

    init {
        syncWorkName = "WORK"
        uniqueWorkName = "WORK_UNIQUE"
        notificationWorkName = "NOTIFICATION"
        repository = networkManager
        prefs = localManager
        // startSync reads notificationWorkName and syncWorkName, so the assignments above must
        // come before this call or those names would still be null.
        startSync()
    }

    override fun getPrefs(): UserPrefs = prefs
    override fun getRepository(): AcademyRepository = repository

    override fun startSync() {
        // The login flag is copied from preferences on every call; when false, no periodic work is
        // registered, but the session values below are still read.
        networkManager.loggedIn = localManager.isLoggedIn
        if (networkManager.loggedIn) {

            // KEEP leaves an already-enqueued job of the same name untouched, so repeated
            // startSync calls do not restart its schedule; 15 minutes is WorkManager's minimum
            // periodic interval.
            WorkManager.getInstance(AppController.instance).enqueueUniquePeriodicWork(
                notificationWorkName,
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequest.Builder(
                    NotificationBackgroundSync::class.java,
                    15,
                    TimeUnit.MINUTES
                )
                    .addTag("NotificationManager")
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .setInitialDelay(3, TimeUnit.SECONDS)
                    .build()
            )

            // Register periodic sync
            WorkManager.getInstance(AppController.instance).enqueueUniquePeriodicWork(
                syncWorkName,
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequest.Builder(
                    BackgroundSyncManager::class.java,
                    1,
                    TimeUnit.HOURS
                )
                    .addTag(BackgroundSyncManager::class.java.simpleName)
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build()
            )
        }

        // Read the stored session values and hand them to the repositories
        val tokenMaybe = Maybe.fromCallable { localManager.pref.getString("TOKEN", "") ?: "" }
        // The elvis fallback keeps each value non-null; a null from fromCallable would complete
        // the Maybe empty, and Maybe.zip would then skip the whole update.
        val languageMaybe = Maybe.fromCallable { localManager.pref.getString("USER_LANGUAGE", "") ?: "" }
        val userIdMaybe = Maybe.fromCallable { localManager.pref.getString("USER_ID", "") ?: "" }
        val userLevelMaybe = Maybe.fromCallable { localManager.getUserName() }

        // The zipper runs only once all four sources have produced a value, so all fields are
        // updated together.
        Maybe.zip(
            tokenMaybe,
            languageMaybe,
            userIdMaybe,
            userLevelMaybe,
            Function4 { token: String, language: String, userId: String, userLevel: String ->
                // Update repository with session data
                networkManager.authToken = token
                networkManager.language = language
                networkManager.sessionUserId = userId

                // The user name read above is what gets stored as cachedUserLevel.
                localManager.cachedUserLevel = userLevel
                return@Function4 userLevel
            }
        ).subscribeOn(SchedulerProvider.io())
            .subscribe()
    }

    /**
     * Work is cancelled before preferences are cleared, so queued jobs do not keep running against
     * a wiped session; pruneWork drops finished work records.
     */
    override fun logout() {
        WorkManager.getInstance(AppController.instance).cancelAllWork()
        WorkManager.getInstance(AppController.instance).pruneWork()
        localManager.pref.edit().clear().apply()

        try {
            // Room's clearAllTables throws when called on the main thread; the catch logs that or
            // any other failure, and logout still returns normally.
            localManager.db.clearAllTables()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * With KEEP, a request made while a one-time sync of this name is pending or running is
     * dropped.
     */
    override fun runSyncOnce() {
        WorkManager.getInstance(AppController.instance)
            .enqueueUniqueWork(
                uniqueWorkName,
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequest.Builder(BackgroundSyncManager::class.java)
                    .addTag(BackgroundSyncManager::class.java.simpleName)
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build()
            )
    }

    override fun isSyncRunning(): Boolean {
        val workInfos =
            WorkManager.getInstance(AppController.instance)
                .getWorkInfosByTag(BackgroundSyncManager::class.java.simpleName)
        try {
            // get() blocks the calling thread until WorkManager returns the matching work list.
            val infos = workInfos.get()
            // Only the state of the last listed work counts
            var running = false
            // For example, states [RUNNING, ENQUEUED] give false, because the last entry
            // overwrites the earlier true.
            for (workInfo in infos) {
                running = workInfo.state == WorkInfo.State.RUNNING
            }
            return running
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        // Reached only when the query throws.
        return false
    }
}
