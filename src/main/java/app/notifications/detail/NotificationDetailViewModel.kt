package app.notifications.detail

import app.auth.base.BaseViewModel
import app.auth.session.SessionController
import b0.p.r
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.InAppNotificationTable

class NotificationDetailViewModel(dataRepository: SessionController)
    : BaseViewModel(dataRepository) {

    /**
     * Filled by NotificationPostConsumer; NotificationDetailObserver renders each value.
     */
    val notifications = r<InAppNotificationTable>()
}
