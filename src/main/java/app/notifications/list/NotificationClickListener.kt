/*
 * Opens NotificationViewActivity for the clicked notification and passes its id as the
 * NOTIFICATION_ID extra.
 */
package app.notifications.list

import android.content.Intent
import android.view.View
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.InAppNotificationTable
import com.zenrilin.tmf.smart_academy.presentation.notifications.notification_view.NotificationViewActivity

class NotificationClickListener(
    holder: NotificationViewHolder,
    private val notification: InAppNotificationTable
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The clicked view's context is used to start the activity.
        val context = v.context
        context.startActivity(
            Intent(context, NotificationViewActivity::class.java).putExtra(
                "NOTIFICATION_ID",
                notification.id
            )
        )
    }
}
