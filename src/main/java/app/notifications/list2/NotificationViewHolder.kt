/*
 * Holds a notification row's title, date and description views, looked up once when the holder is
 * created; an id that is missing or not a TextView gives null, which binding then skips.
 */
package app.notifications.list2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrilin.tmf.smart_academy.R

class NotificationViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    val titleView: TextView? = v.findViewById<View>(R.id.tvTitle) as? TextView

    val dateView: TextView? = v.findViewById<View>(R.id.tvDateCreated) as? TextView

    val descriptionView: TextView? = v.findViewById<View>(R.id.tvDescription) as? TextView
}
