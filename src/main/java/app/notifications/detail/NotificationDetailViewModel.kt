/*
 * Keeps the notification shown on the detail screen in LiveData, on top of BaseViewModel's access
 * to the session controller.
 */
package app.notifications.detail

import app.ui.base.BaseViewModel
import app.auth.session.SessionController
import androidx.lifecycle.MutableLiveData
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.InAppNotificationTable

class NotificationDetailViewModel(dataRepository: SessionController)
    : BaseViewModel(dataRepository) {

    /**
     * NotificationPostConsumer fills this with postValue, so writes may come from any thread.
     */
    val notification = MutableLiveData<InAppNotificationTable>()
}
