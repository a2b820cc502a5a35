/*
 * Maps a list of read statuses to the Completable returned by the repository's
 * markNotificationsRead, which it reaches through the sync mapper's session controller. This makes
 * it fit an RxJava step that turns a batch into a completion signal.
 */
package app.di.network

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import com.zenrilin.tmf.smart_academy.di.network.NotificationBackgroundSync
import com.zenrilin.tmf.smart_academy.di.network.network_request_data.NotificationReadStatusUpdateFormat
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class ReadStatusUploader(private val mapper: NotificationBackgroundSync.SyncNotificationsMapper) : Function<List<NotificationReadStatusUpdateFormat>, CompletableSource> {
    override fun apply(readStatuses: List<NotificationReadStatusUpdateFormat>): CompletableSource {
        return mapper.sessionController.getRepository().markNotificationsRead(readStatuses)
    }
}
