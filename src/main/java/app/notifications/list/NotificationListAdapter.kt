/*
 * Shows paged notification rows and binds each row's title, date and description. Each row opens
 * its own notification when clicked. Pages are diffed by id and then by equality. hasItems reports
 * whether the list is non-empty each time the item count is read, and the fragment uses it to
 * toggle its empty view.
 */
package app.notifications.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.InAppNotificationTable
import app.util.DateParser
import app.util.toDayMonthYearString

class NotificationListAdapter :
    PagedListAdapter<InAppNotificationTable, NotificationViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<InAppNotificationTable>() {
            override fun areItemsTheSame(
                oldItem: InAppNotificationTable,
                newItem: InAppNotificationTable
            ): Boolean {
                // The same id means the same row, so an edited notification is updated in place
                // instead of being removed and added again.
                return newItem.id == oldItem.id
            }

            override fun areContentsTheSame(
                oldItem: InAppNotificationTable,
                newItem: InAppNotificationTable
            ): Boolean {
                // Relies on InAppNotificationTable's equals to decide whether the row needs
                // rebinding.
                return newItem == oldItem
            }

        }
    }

    val hasItems = MutableLiveData<Boolean>()

    override fun getItemCount(): Int {
        // RecyclerView reads this often, so hasItems is set on every read; setting a LiveData
        // value must happen on the main thread.
        return super.getItemCount().also {
            hasItems.value = it > 0
        }
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // getItem gives null for a placeholder that has not loaded yet, and such a row is not
        // bound.
        getItem(position)?.let { notification ->
            holder.titleView?.text = notification.title?.trim()
            holder.dateView?.text =
                DateParser.parseDate(notification.createdAt).toDayMonthYearString()
            holder.descriptionView?.text = notification.description?.trim()

            // A new listener is set on each bind, so a recycled row opens the notification it now
            // shows.
            holder.v.setOnClickListener(NotificationClickListener(holder, notification))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        // The view is inflated without being attached, because RecyclerView attaches it itself.
        return LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)
            .let(::NotificationViewHolder)
    }

}
