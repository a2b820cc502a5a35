package app.ui.base

import androidx.lifecycle.LiveData
import androidx.room.RoomSQLiteQuery
import app.auth.session.SessionController
import app.notification.dao.NotificationCountQuery
import app.notification.dao.NotificationDao_Impl

class CourseViewModel(dataRepository: SessionController) : BaseViewModel(dataRepository) {

    val notificationCountLiveData: LiveData<Int>

    init {
        // This cast throws if the DAO is not NotificationDao_Impl. It is needed to reach __db.
        val notificationDao = dataRepository.prefs.getDatabase().notificationDao() as NotificationDao_Impl
        // Counts rows with status=1 and read_status=1 that expire after today. The query takes 0
        // bind arguments.
        val query = RoomSQLiteQuery.acquire(
            "Select Count(*) \n        from NotificationTable \n        where status=1 \n        AND\n        read_status=1 \n        AND \n        Date(expiry_date)>Date('now')",
            0
        )
        // Re-runs the count query whenever NotificationTable changes
        notificationCountLiveData = notificationDao.__db.invalidationTracker.createLiveData(
            arrayOf("NotificationTable"),
            false,
            NotificationCountQuery(notificationDao, query)
        )
    }
}
