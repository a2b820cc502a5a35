/*
 * Loads a notification by id from the local database. If its read status is "1", it sets the
 * status to "2", stamps the current time as the read time, sets the upload status to 1 and saves
 * the row back. It then returns the row. The database calls block, so the caller chooses the
 * thread.
 */
package app.notifications.detail

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.InAppNotificationTable
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.util.concurrent.Callable

internal class ReadNotificationCallable(
        private val viewModel: NotificationDetailViewModel,
        private val notificationId: String?
) : Callable<InAppNotificationTable?> {
    override fun call(): InAppNotificationTable? {
        // A null id is looked up as an empty string; a null result skips the update and is
        // returned unchanged.
        val notification = viewModel.dataRepository.getPrefs().getDatabase().getNotificationDao().findById(notificationId.orEmpty())
        // an unread notification is marked as read and saved back
        if (notification?.readStatus == "1") {
            notification.readStatus = "2"
            // Local time on a 24-hour clock, to the second.
            val now = DateTime().toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))
            notification.readDatetime = now
            notification.uploadStatus = 1
            viewModel.dataRepository.getPrefs().getDatabase().getNotificationDao().update(notification)
        }
        return notification
    }
}
