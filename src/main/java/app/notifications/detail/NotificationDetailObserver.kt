/*
 * Fills the notification detail screen's views each time the observed notification changes. The
 * creation date is reparsed and shown as day-month-year, and the title and body are trimmed. An
 * image path starting with "http" is loaded through Glide with full disk caching; any other or
 * null path hides the image view. Each view is reached through a null-safe call, so a view the
 * activity lacks is skipped.
 */
package app.notifications.detail

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.Observer
import app.util.DateParser
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.InAppNotificationTable
import com.zenrilin.tmf.smart_academy.presentation.notifications.notification_view.NotificationViewActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class NotificationDetailObserver(private val activity: NotificationViewActivity)
    : Observer<InAppNotificationTable> {
    override fun onChanged(t: InAppNotificationTable?) {
        activity.dateCreatedView?.text =
                DateParser.toDayMonthYearString(DateParser.parseDate(t?.createdAt))
        // A null notification or title sets the text to null, which leaves the view empty.
        activity.headingView?.text = t?.title?.let { it.trim() }
        activity.bodyView?.text = t?.description?.let { it.trim() }
        val path = t?.image
        // startsWith on a null path gives null, so "== true" sends null paths to the hiding
        // branch.
        if (path?.startsWith("http") == true) {
            activity.imageView?.also {
                // load the remote image into the view
                val requestManager = Glide.with(it)
                val request = requestManager
                        .asDrawable()
                request.load(path)
                request.dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(it)
            }
        } else {
            activity.imageView?.visibility = View.GONE
        }
    }
}
