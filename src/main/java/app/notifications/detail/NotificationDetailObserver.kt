package app.notifications.detail

import android.graphics.drawable.Drawable
import android.view.View
import b0.p.s
import app.util.DateParser
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.InAppNotificationTable
import com.zenrilin.tmf.smart_academy.presentation.notifications.notification_view.NotificationViewActivity
import g0.p.f
import j.d.a.k.t.k

class NotificationDetailObserver(private val activity: NotificationViewActivity)
    : s<InAppNotificationTable> {
    /**
     * t may be null; the text fields are then cleared and the image is hidden.
     */
    override fun onChanged(t: InAppNotificationTable?) {
        activity.dateCreatedView?.text =
                b0.w.a.u0(DateParser.parseDate(t?.createdAt))
        activity.headingView?.text = t?.title?.let { f.a(it) }
        activity.bodyView?.text = t?.description?.let { f.a(it) }
        val path = t?.image
        // Any path starting with "http", https included, is loaded; null or any other path hides
        // the image.
        if (path?.startsWith("http") == true) {
            activity.imageView?.also {
                // load the remote image into the view
                val requestManager = j.d.a.b.e(it)
                val request = j.d.a.f<Drawable>(
                        requestManager.b, requestManager, Drawable::class.java, requestManager.c
                )
                request.G = path
                request.J = true
                request.h().g(k.a_4).B(it)
            }
        } else {
            // Nothing here makes the view visible again, so once hidden it stays hidden for later
            // values.
            activity.imageView?.visibility = View.GONE
        }
    }
}
