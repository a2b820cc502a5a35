/*
 * RxJava Consumer that hands each loaded notification, null included, to the detail view model's
 * LiveData.
 */
package app.notifications.detail

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.InAppNotificationTable
import io.reactivex.functions.Consumer

class NotificationPostConsumer(private val viewModel: NotificationDetailViewModel)
    : Consumer<InAppNotificationTable?> {
    override fun accept(t: InAppNotificationTable?) {
        // postValue may be called off the main thread; posts made close together can merge, and
        // observers then see only the last one.
        viewModel.notification.postValue(t)
    }
}
