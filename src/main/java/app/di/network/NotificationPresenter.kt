/*
 * Shows each notification payload through the system notification manager. For payloads with an
 * image, it also fetches that image with Glide and places it into the notification's custom
 * layout. The notification is first posted without the picture, and Glide's NotificationTarget
 * posts it again under the same id once the bitmap is ready.
 */
package app.di.network

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

import androidx.core.app.NotificationManagerCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.NotificationTarget
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.di.network.NotificationBackgroundSync
import io.reactivex.functions.Consumer

class NotificationPresenter(private val sync: NotificationBackgroundSync) : Consumer<NotificationBackgroundSync.NotificationPayload> {
    override fun accept(it: NotificationBackgroundSync.NotificationPayload) {
        with(NotificationManagerCompat.from(sync.appContext)) {
            // Channels exist only from Android 8.0 on. Creating a channel whose id already exists
            // does not duplicate it, so this runs on every call. IMPORTANCE_MIN keeps these
            // notifications silent.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1){
                val channelId = "TMFSmartAcademyNotification"
                val channel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_MIN)
                createNotificationChannel(channel)
            }
            // A non-numeric id such as "abc" falls back to 123, so all such notifications share
            // one slot and replace each other, while "42" maps to 42.
            val notificationId = it.id.toIntOrNull()?: 123
            notify(notificationId, it.notification)
            if (it.hasImage) {
                // the image is loaded into the notification's remote view once downloaded
                val target = NotificationTarget(
                        sync.appContext,
                        R.id.remoteview_notification_icon,
                        it.remoteViews,
                        it.notification,
                        notificationId)
                // The application context keeps the Glide request from being tied to a
                // shorter-lived component.
                Glide.with(sync.appContext.applicationContext).asBitmap().load(it.imageUrl)
                        .into(target)
            }
        }
    }
}
