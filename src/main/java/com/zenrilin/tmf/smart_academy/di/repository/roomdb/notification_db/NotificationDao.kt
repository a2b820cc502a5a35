package com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db

import androidx.paging.DataSource
import app.data.academy.BaseDao
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.InAppNotificationTable

/**
 * Rows live in the table named NotificationTable.
 */
abstract class NotificationDao : BaseDao<InAppNotificationTable>("NotificationTable") {

    /**
     * Returns a paged source keyed by Int position, filtered by the given string.
     */
    abstract fun getNotifications(filter: String): DataSource.Factory<Int, InAppNotificationTable>

    abstract fun getAll(): List<InAppNotificationTable>

    /**
     * The notifications whose read status still waits for its upload (upload_status 1).
     */
    abstract val unsyncedNotifications: List<InAppNotificationTable>

    /**
     * Marks one notification's read status as uploaded (upload_status 2).
     */
    abstract fun markUploaded(id: String?)

    abstract fun deleteAll()

}
