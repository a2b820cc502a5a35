package app.ui.base

import androidx.lifecycle.LiveData
import androidx.room.RoomSQLiteQuery
import app.auth.session.SessionController
import app.notification.dao.NotificationCountQuery
import app.notification.dao.NotificationDao

class NotificationCountViewModel(dataRepository: SessionController) : BaseViewModel(dataRepository) {

    val notificationCountLiveData: LiveData<Int>

    init {
        // This cast throws if the DAO is not the NotificationDao implementation. It is needed to
        // reach its database.
        val notificationDao = dataRepository.getPrefs().getDatabase().getNotificationDao() as NotificationDao
        // Counts rows with status=1 and read_status=1 that expire after today. The query takes 0
        // bind arguments.
        val query = RoomSQLiteQuery.acquire(
            "Select Count(*) \n        from NotificationTable \n        where status=1 \n        AND\n        read_status=1 \n        AND \n        Date(expiry_date)>Date('now')",
            0
        )
        // Re-runs the count query whenever NotificationTable changes
        notificationCountLiveData = notificationDao.database.invalidationTracker.createLiveData(
            arrayOf("NotificationTable"),
            false,
            NotificationCountQuery(notificationDao, query)
        ) as LiveData<Int>
    }
}
