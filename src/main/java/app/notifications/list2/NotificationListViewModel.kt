package app.notifications.list2

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.ui.base.BaseViewModel
import app.auth.session.SessionController
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.InAppNotificationTable

/**
 * The list is built once per view model, so recreating the fragment's view reuses the same list.
 */
class NotificationListViewModel(dataRepository: SessionController) : BaseViewModel(dataRepository) {

    // paged list with a page size of 20, other options left at their defaults
    val notifications: LiveData<PagedList<InAppNotificationTable>> =
        dataRepository.getPrefs().getDatabase().getNotificationDao().getNotifications("2")
            .toLiveData(20)
}
