/*
 * Displays a single notification. The id comes from the launch intent, or from saved state if the
 * intent lacks it. A read runs off the main thread through the view model, and the view model's
 * notification LiveData is observed with this activity passed to NotificationDetailObserver. The
 * three lifecycle callbacks at the end are no-ops.
 */
package com.zenrilin.tmf.smart_academy.presentation.notifications.notification_view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.base.BaseActivity
import app.notifications.detail.ErrorLogConsumer
import app.notifications.detail.NotificationDetailObserver
import app.notifications.detail.NotificationDetailViewModel
import app.notifications.detail.NotificationPostConsumer
import app.notifications.detail.ReadNotificationCallable
import app.utils.SchedulerProvider
import com.zenrilin.tmf.smart_academy.R
import io.reactivex.Maybe
import io.reactivex.internal.functions.Functions

class NotificationViewActivity :
    BaseActivity<NotificationDetailViewModel>(NotificationDetailViewModel::class.java) {

    val dateCreatedView: TextView by lazy { findViewById<TextView>(R.id.tvDateCreated) }
    val headingView: TextView by lazy { findViewById<TextView>(R.id.tvHeading) }
    val bodyView: TextView by lazy { findViewById<TextView>(R.id.tvBody) }
    /**
     * The safe cast makes this null when the layout has no such id, or has a non-image view there,
     * instead of crashing.
     */
    val imageView: ImageView? by lazy {
        findViewById<View>(R.id.ivNotificationImage) as? ImageView
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        initActivity(savedInstanceState, R.layout.activity_notification_view)
        // Without an id the screen is closed, but loading still runs with an empty id
        val notificationId = intent?.extras?.get("NOTIFICATION_ID") as? String
            ?: savedInstanceState?.get("NOTIFICATION_ID") as? String ?:
            run {
                finish()
                ""
            }

        viewModel?.let {
            // Maybe.fromCallable completes empty when the callable returns null, and EMPTY_ACTION
            // ignores that case. Because there is no observeOn, the success consumer runs on an io
            // thread. The disposable is stored in the view model's container.
            it.disposables.add(Maybe.fromCallable(ReadNotificationCallable(it, notificationId))
                .subscribeOn(SchedulerProvider.io())
                .subscribe(
                    NotificationPostConsumer(it),
                    ErrorLogConsumer,
                    Functions.EMPTY_ACTION
                ))
        }

        // Observing after the load starts still works, because LiveData gives a new observer the
        // latest value once the activity is started.
        viewModel?.notification?.observe(
            this, NotificationDetailObserver(this)
        )
    }

    override fun onRequestResult(array: IntArray) = Unit

    override fun onSettingsRequested(requestedFromSetting: Boolean) = Unit

    override fun inflateMenu(menu: Menu?, inflater: MenuInflater?) = Unit
}
