/*
 * Worker that fetches consultants, consultant types and academies one after another and reports
 * success once all three complete.
 */
package com.zenrilin.tmf.smart_academy.di.network

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.auth.AppComponentImpl
import com.zenrilin.tmf.smart_academy.AppController
import io.reactivex.Completable
import io.reactivex.Single

class DownloadConsultantData(context: Context, workerParameters: WorkerParameters) :
    RxWorker(context, workerParameters) {

    override fun createWork(): Single<Result> {
        val component =
            (AppController.requireAppComponent() as AppComponentImpl)
        val sessionManager = component.getSessionManager()

        // The try only catches exceptions thrown while the chain is being built. An error emitted
        // by a fetch after subscription ends the Single in error and never reaches the catch.
        return try {
            val syncCompletable =
                Completable.fromMaybe(sessionManager.repository.fetchConsultants())
                    .andThen(
                        Completable.fromMaybe(sessionManager.repository.fetchConsultantTypes())
                    ).andThen(
                        Completable.fromMaybe(sessionManager.repository.fetchAcademies())
                    )
            syncCompletable.andThen(Single.just(Result.success()))
        } catch (e: Exception) {

            Single.just(Result.failure())
        }
    }
}
