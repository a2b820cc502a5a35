package app.notifications.list2

import androidx.lifecycle.LiveData
import app.auth.base.BaseViewModel
import app.auth.session.SessionController
import b0.h.b.f
import b0.t.h
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.InAppNotificationTable

/**
 * The list is built once per view model, so recreating the fragment's view reuses the same list.
 */
class NotificationListViewModel(dataRepository: SessionController) : BaseViewModel(dataRepository) {

    // paged list with a page size of 20, other options left at their defaults
    val notifications: LiveData<h<InAppNotificationTable>> = f.l0(
        dataRepository.prefs.database.notificationDao().getNotifications("2"),
        20, null, null, null, 14
    )
}
