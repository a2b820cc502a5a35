/*
 * Looks up the four row views once, when the holder is created, so binding only sets their
 * content; the adapter treats each view as possibly null.
 */
package app.consultant.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrilin.tmf.smart_academy.R
import de.hdodenhof.circleimageview.CircleImageView

class ConsultantViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val photoView = itemView.findViewById<CircleImageView>(R.id.cvConsultantPhoto)
    val nameView = itemView.findViewById<TextView>(R.id.tvConsultantName)
    val sinceView = itemView.findViewById<TextView>(R.id.tvSince)
    val academyView = itemView.findViewById<TextView>(R.id.tvAcademy)
}
