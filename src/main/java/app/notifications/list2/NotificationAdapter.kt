/*
 * Paged RecyclerView adapter for notification rows. Each bound row shows its trimmed title and
 * description and its creation date as day-month-year. A click opens the detail screen for that
 * row's id. Rows match by id and count as changed by equality. Every item-count query also
 * publishes whether the list is non-empty, and the list fragment observes this to show or hide its
 * no-data view.
 */
package app.notifications.list2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.DateParser
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db.InAppNotificationTable

class NotificationAdapter : PagedListAdapter<InAppNotificationTable, NotificationViewHolder>(diffCallback) {

    val hasItems = MutableLiveData<Boolean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)
        return NotificationViewHolder(view)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // getItem can return null for a position whose page is not loaded yet; such a row is left
        // unbound.
        getItem(position)?.also { notification ->
            holder.titleView?.text = notification.title?.let { it.trim() }
            holder.dateView?.text = DateParser.toDayMonthYearString(DateParser.parseDate(notification.createdAt))
            holder.descriptionView?.text = notification.description?.let { it.trim() }
            // A new listener is set on each bind, so a recycled holder opens the item it now
            // shows.
            holder.itemView.setOnClickListener(
                NotificationClickListener(
                    holder,
                    notification
                )
            )
        }
    }

    override fun getItemCount(): Int {
        // setValue must run on the main thread; RecyclerView asks for the count there.
        val count = super.getItemCount()
        // lets the screen toggle its empty-state view
        hasItems.setValue(count > 0)
        return count
    }

    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<InAppNotificationTable>() {
            override fun areItemsTheSame(
                oldItem: InAppNotificationTable,
                newItem: InAppNotificationTable
            ): Boolean {
                return newItem.id == oldItem.id
            }

            override fun areContentsTheSame(
                oldItem: InAppNotificationTable,
                newItem: InAppNotificationTable
            ): Boolean {
                // Depends on InAppNotificationTable's equals, so what counts as a content change
                // is defined there.
                return newItem == oldItem

            }
        }
    }
}
