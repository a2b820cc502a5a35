/*
 * Caches a referral row's three text views, found once when the holder is built. Each is null when
 * absent or not a TextView.
 */
package app.lead.referral

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrilin.tmf.smart_academy.R

class ReferralViewHolder(v: View): RecyclerView.ViewHolder(v) {

    val nameView = v.findViewById<View>(R.id.tvCandidateName) as? TextView
    val dateView = v.findViewById<View>(R.id.tvDateReferred) as? TextView
    val consultantView = v.findViewById<View>(R.id.tvNameConsultant) as? TextView
}
