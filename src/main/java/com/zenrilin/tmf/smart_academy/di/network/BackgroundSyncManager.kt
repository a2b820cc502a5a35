/*
 * Background worker that runs one long sequential sync against the session repository. It pushes
 * pending data, fetches each reference list, the user profile, incentives and payment history, and
 * then pushes pending data again. The companion flag syncStarted stops overlapping runs from
 * repeating the chain, and a run that finds the flag already set reports success at once. Failures
 * in most steps are logged and skipped so that later steps still run. The whole chain is reduced
 * to a success result, which completes the future returned by startWork.
 */
package com.zenrilin.tmf.smart_academy.di.network

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import app.auth.AppComponentImpl
import app.di.network.CrashlyticsLogger
import app.di.network.ResetSyncOnComplete
import app.di.network.ResetSyncOnError
import com.zenrilin.tmf.smart_academy.AppController
import com.google.common.util.concurrent.ListenableFuture
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * RestrictedApi is suppressed because SettableFuture comes from WorkManager's internal impl
 * package.
 */
@SuppressLint("RestrictedApi")
class BackgroundSyncManager(context: Context, workerParameters: WorkerParameters) :
    ListenableWorker(context, workerParameters) {

    /**
     * Returned by startWork and completed by the observer there with either a success or a failure
     * result.
     */
    private val future = SettableFuture.create<Result>()

    override fun startWork(): ListenableFuture<Result> {
        val sessionManager = (AppController.requireAppComponent() as AppComponentImpl)
            .getSessionManager()

        // The flag is set before the chain is built, so a second call arriving during a sync takes
        // the else branch and does no work.
        val syncCompletable = if (!syncStarted) {
            syncStarted = true

            // Read once here. The role at build time decides the final step, even if it changes
            // while the sync runs.
            val role = sessionManager.prefs.getUserRole()

            // This first push has no per-step error handler, so an error here skips every later
            // fetch and goes straight to ResetSyncOnError.
            Completable.fromMaybe(sessionManager.repository.syncPendingData())
                .andThen(
                    Completable.fromMaybe(
                        sessionManager.repository.fetchAcademies()
                            .doOnError { Timber.e(it) }
                            .onErrorComplete()
                    )
                )
                .andThen(
                    Completable.fromMaybe(
                        sessionManager.repository.fetchAcademyTypes()
                            .doOnError { Timber.e(it) }
                            .onErrorComplete()
                    )
                )
                .andThen(
                    Completable.fromMaybe(
                        sessionManager.repository.fetchEducationQualifications()
                            .doOnError { Timber.e(it) }
                            .onErrorComplete()
                    )
                )
                .andThen(
                    Completable.fromMaybe(
                        sessionManager.repository.fetchConsultants()
                            .doOnError { Timber.e(it) }
                            .onErrorComplete()
                    )
                )
                .andThen(
                    Completable.fromMaybe(
                        sessionManager.repository.fetchCourses()
                            .doOnError { Timber.e(it) }
                            .onErrorComplete()
                    )
                )
                .andThen(
                    Completable.fromMaybe(
                        sessionManager.repository.fetchCourseMappings()
                            .doOnError { Timber.e(it) }
                            .onErrorComplete()
                    )
                )
                .andThen(
                    Completable.fromMaybe(
                        sessionManager.repository.fetchCourseEligibility()
                            .doOnError { Timber.e(it) }
                            .onErrorComplete()
                    )
                )
                .andThen(
                    Completable.fromMaybe(
                        sessionManager.repository.fetchLeads()
                            .doOnError { Timber.e(it) }
                            .onErrorComplete()
                    )
                )
                .andThen(
                    sessionManager.repository.fetchIncentives().ignoreElement()
                        .doOnError { Timber.e(it) }
                        .onErrorComplete()
                )
                .andThen(
                    Completable.fromMaybe(sessionManager.repository.fetchUserProfile())
                        .doOnError { Timber.e(it) }
                        .onErrorComplete()
                )
                .andThen(
                    sessionManager.repository.fetchPaymentHistory().ignoreElements()
                        .doOnError { Timber.e(it) }
                        .onErrorComplete()
                )
                .andThen(
                    sessionManager.repository.syncPendingData().ignoreElement()
                        .doOnError { Timber.e(it) }
                        .onErrorComplete()
                )
                .andThen(
                    // Only users with role "5" sync this last step.
                    if (role == "5") {
                        Completable.fromMaybe(
                            sessionManager.repository.fetchConsultantTypes()
                                .doOnError { Timber.e(it) }
                                .onErrorComplete()
                        )
                    } else {
                        // Other roles get a step that is already complete, so the chain still
                        // reaches the reset actions.
                        Completable.complete()
                    }
                )
                .doOnError(ResetSyncOnError)
                .onErrorComplete()
                .andThen(Completable.fromAction(ResetSyncOnComplete))

        } else Completable.complete()

        // Any error left after the reset steps, such as one thrown by the ResetSyncOnComplete
        // action, is logged and dropped, so the worker still ends with Result.success().
        syncCompletable
            .doOnError(CrashlyticsLogger)
            .onErrorComplete()
            .andThen(Single.just(Result.success()))
            .subscribe(
                object : SingleObserver<Result> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onSuccess(t: Result) {

                        // Hands the result to WorkManager through the future returned below.
                        future.set(t)
                    }

                    override fun onError(error: Throwable) {

                        future.set(Result.failure())
                    }

                }
            )

        return future
    }


    /**
     * The companion makes the flag static, so every worker instance in the process shares it and
     * it resets when the process dies.
     */
    companion object {
        // Prevents a new sync from starting while one is already running.
        @JvmStatic
        internal var syncStarted: Boolean = false


    }
}
