/*
 * Runs as a WorkManager RxWorker that syncs in-app notifications with the server in two ordered
 * phases. It first reads the notifications flagged unsynced from the local Room DAO and, when
 * there are any, converts them with ToReadStatusFormat and uploads them in one batch through
 * ReadStatusUploader. Only after that Completable finishes does it fetch notifications from the
 * repository. For each fetched notification it starts a separate pipeline that builds a system
 * notification on the computation scheduler and posts it on the UI scheduler. Those display
 * subscriptions live in a shared CompositeDisposable that onStopped clears.
 */
package com.zenrilin.tmf.smart_academy.di.network

import android.app.Notification
import android.content.Context
import android.widget.RemoteViews
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.auth.AppComponentImpl
import app.auth.session.SessionController
import app.di.network.LogErrorConsumer
import app.di.network.LogErrorFallbackConsumer
import app.di.network.NotificationBuilder
import app.di.network.NotificationPresenter
import app.di.network.ReadStatusUploader
import app.di.network.ToReadStatusFormat
import app.utils.SchedulerProvider
import com.zenrilin.tmf.smart_academy.AppController
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.InAppNotificationTable
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import timber.log.Timber
import java.util.concurrent.Callable

class NotificationBackgroundSync(
        val appContext: Context,
        parameters: WorkerParameters,
) : RxWorker(appContext, parameters) {

    /**
     * Collects the per-notification build-and-show subscriptions, which are not part of the
     * returned Single, so they can be cancelled when the work is stopped.
     */
    private val disposables = CompositeDisposable()

    override fun createWork(): Single<Result> {
        Timber.d("Notification Work Run Start")
        // The catch covers only errors thrown while assembling the chain, such as a missing app
        // component or a failed cast; errors raised later travel through the returned Single
        // instead.
        try {
            val appComponent = AppController.requireAppComponent()
            val sessionController = (appComponent as AppComponentImpl).getSessionManager()
            val fetchUnsyncedNotificationRequest = Single.fromCallable(UnsyncedNotificationsLoader(sessionController))
            return fetchUnsyncedNotificationRequest
                    .flatMapCompletable(SyncNotificationsMapper(sessionController))
                    .andThen(sessionController.repository.fetchNotifications().flattenAsObservable { it.data.orEmpty() }.map(this::doOnNewNotification).doOnError(ErrorLogConsumer).ignoreElements())
                    .andThen(Single.just(Result.success()))
        } catch (e: Exception) {
            Timber.e(e)
            return Single.just(Result.failure())
        }
    }

    private fun doOnNewNotification(notification: InAppNotificationTable) {
        val notificationBuilderRequest = Single.just(notification)
        disposables.add(notificationBuilderRequest
                .subscribeOn(SchedulerProvider.computation())
                .map(NotificationBuilder(this))
                .observeOn(SchedulerProvider.ui())
                .subscribe(NotificationPresenter(this), LogErrorFallbackConsumer))
    }

    override fun onStopped() {
        disposables.clear()
        super.onStopped()
    }


    class UnsyncedNotificationsLoader(private val sessionController: SessionController) : Callable<List<InAppNotificationTable>> {
        override fun call(): List<InAppNotificationTable> {
            val notificationDao = sessionController.prefs.database.getNotificationDao()
            return notificationDao.unsyncedNotifications
        }
    }

    object ErrorLogConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            Timber.e(t)
        }

    }

    class SyncNotificationsMapper(val sessionController: SessionController) : Function<List<InAppNotificationTable>, CompletableSource> {
        override fun apply(notifications: List<InAppNotificationTable>): CompletableSource {
            // An empty list skips the upload entirely, so no request is made when nothing is
            // unsynced.
            if (notifications.isEmpty()) return Completable.complete()
            return Observable.fromIterable(notifications)
                    .map(ToReadStatusFormat)
                    .toList()
                    .flatMapCompletable(ReadStatusUploader(this))
                    .doOnError(LogErrorConsumer)
                    // a failed upload is logged and does not fail the work
                    .onErrorComplete()
        }

    }

    class NotificationPayload(val id: String, val hasImage: Boolean, val notification: Notification, val remoteViews: RemoteViews?, val imageUrl: String?)
}
