package app.notifications.detail

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.InAppNotificationTable
import java.util.concurrent.Callable

internal class ReadNotificationCallable(
        private val viewModel: NotificationDetailViewModel,
        private val notificationId: String?
) : Callable<InAppNotificationTable?> {
    /**
     * Returns null when no row has this id; rows with any other status come back unchanged.
     */
    override fun call(): InAppNotificationTable? {
        val notification = viewModel.dataRepository.prefs.database.notificationDao().getNotification(notificationId)
        // an unread notification is marked as read and saved back
        if (notification?.readStatus == "1") {
            notification.readStatus = "2"
            // Date and time to the second, 24-hour clock.
            val now = j0.a.a.b().e(j0.a.a.t.a.a("yyyy-MM-dd HH:mm:ss"))
            notification.readDatetime = now
            notification.uploadStatus = 1
            viewModel.dataRepository.prefs.database.notificationDao().update(notification)
        }
        // An updated row is returned with its new values, so the screen shows the read state.
        return notification
    }
}
