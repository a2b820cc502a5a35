/*
 * Opens NotificationViewActivity for the clicked notification. It passes the notification's id as
 * the "NOTIFICATION_ID" extra and starts the activity from the clicked view's context.
 */
package app.notifications.list2

import android.content.Intent
import android.view.View
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.InAppNotificationTable
import com.zenrilin.tmf.smart_academy.presentation.notifications.notification_view.NotificationViewActivity

class NotificationClickListener(
    holder: NotificationViewHolder,
    private val notification: InAppNotificationTable
) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = v.context
        val intent = Intent(context, NotificationViewActivity::class.java)
            .putExtra("NOTIFICATION_ID", notification.id)
        context.startActivity(intent)
    }

}
