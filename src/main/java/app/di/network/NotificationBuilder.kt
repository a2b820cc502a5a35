/*
 * Turns a stored in-app notification into a ready-to-show payload, the type that
 * NotificationPresenter consumes, as an RxJava mapping step. A notification whose image is an http
 * address gets a custom RemoteViews layout filled with its title and text, and is flagged so the
 * image is fetched later. Every other notification becomes a plain system notification. Both
 * branches post to the "TMFSmartAcademyNotification" channel id, which NotificationPresenter
 * creates.
 */
package app.di.network

import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.di.network.NotificationBackgroundSync
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.InAppNotificationTable
import io.reactivex.functions.Function

class NotificationBuilder(private val sync: NotificationBackgroundSync): Function<InAppNotificationTable, NotificationBackgroundSync.NotificationPayload> {
    override fun apply(t: InAppNotificationTable): NotificationBackgroundSync.NotificationPayload {
        return if(t.image.isNullOrEmpty().not().and(t.image?.startsWith("http")?: true)){
            val remoteViews = RemoteViews(sync.appContext.packageName, R.layout.notification_remote_view)
            // A null title or description is shown as empty text in the layout, though the builder
            // below still receives the raw values.
            remoteViews.setTextViewText(R.id.remoteview_notification_headline, t.title?:"")
            remoteViews.setTextViewText(R.id.remoteview_notification_short_message, t.description?: "")
            // DecoratedCustomViewStyle keeps the system header and frame around the custom content
            // view.
            val notification = NotificationCompat.Builder(sync.appContext, "TMFSmartAcademyNotification")
                    .setContentTitle(t.title)
                    .setContentText(t.description)
                    .setSmallIcon(R.drawable.app_icon_test)
                    .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                    .setCustomContentView(remoteViews)
                    .build()
            // hasImage true makes NotificationPresenter load image into the remote view afterwards.
            NotificationBackgroundSync.NotificationPayload(t.id, true, notification, remoteViews, t.image)
        } else {
            val notification = NotificationCompat.Builder(sync.appContext, "TMFSmartAcademyNotification")
                    .setContentTitle(t.title)
                    .setSmallIcon(R.mipmap.icon_launcher_smart_academy_round)
                    .setContentText(t.description)
                    .build()
            // The payload carries no layout and no image URL, so nothing is loaded later.
            NotificationBackgroundSync.NotificationPayload(t.id, false, notification, null, null)
        }
    }
}
