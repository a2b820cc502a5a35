/*
 * Reduces a stored notification to the id and read-time pair that the status-update endpoint
 * takes, as an RxJava mapping step, and drops all other fields.
 */
package app.di.network

import com.zenrilin.tmf.smart_academy.di.network.network_request_data.NotificationReadStatusUpdateFormat
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.InAppNotificationTable
import io.reactivex.functions.Function

object ToReadStatusFormat : Function<InAppNotificationTable, NotificationReadStatusUpdateFormat> {
    override fun apply(t: InAppNotificationTable): NotificationReadStatusUpdateFormat {
        return NotificationReadStatusUpdateFormat(t.id, t.readDatetime)
    }
}
