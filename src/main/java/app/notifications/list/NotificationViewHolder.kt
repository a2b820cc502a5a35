/*
 * Holds a notification row's view and looks up its title, date and description views once; each is
 * null if it is missing or is not a TextView.
 */
package app.notifications.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrilin.tmf.smart_academy.R

class NotificationViewHolder(val v: View) : RecyclerView.ViewHolder(v) {
    val titleView = v.findViewById<View>(R.id.tvTitle) as? TextView
    val dateView = v.findViewById<View>(R.id.tvDateCreated) as? TextView
    val descriptionView = v.findViewById<View>(R.id.tvDescription) as? TextView
}
