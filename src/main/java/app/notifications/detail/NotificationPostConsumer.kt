package app.notifications.detail

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.InAppNotificationTable
import e0.a.t.d

class NotificationPostConsumer(private val viewModel: NotificationDetailViewModel)
    : d<InAppNotificationTable> {
    /**
     * Every loaded notification goes to the view model as is, null included.
     */
    override fun a(t: InAppNotificationTable?) {
        viewModel.notifications.i(t)
    }
}
