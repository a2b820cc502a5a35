/*
 * Exposes the notifications the DAO returns for the argument "1" as a LiveData of paged lists with
 * 20 items per page. The LiveData is built once, when the view model is created.
 */
package app.notifications.list

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.auth.session.SessionController
import app.ui.base.BaseViewModel
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.InAppNotificationTable

class NotificationListViewModel(dataRepository: SessionController) : BaseViewModel(dataRepository) {
    val notifications: LiveData<PagedList<InAppNotificationTable>> =
        dataRepository
            .getPrefs()
            .getDatabase()
            .getNotificationDao()
            .getNotifications("1")
            .toLiveData(20)
}
