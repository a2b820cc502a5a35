/*
 * Holds one lead row's views, found once when the holder is created, so any id missing from the
 * layout leaves its field null. It also holds the database that the course and academy loaders
 * read from. The disposables collect those loaders' subscriptions, and the adapter clears them on
 * each rebind.
 */
package app.leads.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.di.repository.AppDb
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.disposables.CompositeDisposable

class LeadViewHolder(val v: View,
    val appDb: AppDb?) : RecyclerView.ViewHolder(v) {
  val nameView: TextView? = v.findViewById(R.id.tvLeadName)
  val courseView: TextView? = v.findViewById(R.id.tvAppliedCourse)
  val ageView: TextView? = v.findViewById(R.id.tvAge)
  val createdView: TextView? = v.findViewById(R.id.tvCreated)
  val notesView: TextView? = v.findViewById(R.id.tvNotes)
  val academyView: TextView? = v.findViewById(R.id.tvAcademy)
  val placementLabelView: TextView? = v.findViewById(R.id.textPlacementStatus)
  val placementStatusView: TextView? = v.findViewById(R.id.tvPlacementStatus)
  val profileImage: CircleImageView? = v.findViewById(R.id.cvProfileImage)
  val disposables = CompositeDisposable()

}
