/*
 * Holds one lead row: the database the loaders query, the row's views looked up once at
 * construction, and a CompositeDisposable that collects the row's pending lookups. findViewById
 * yields null for an id the layout lacks, so the adapter reaches these views with safe calls. The
 * adapter clears the disposables rather than disposing them, so the container keeps accepting the
 * next bind's lookups.
 */
package app.lead.list2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.di.repository.AppDb
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.disposables.CompositeDisposable

class LeadViewHolder(v: View, val db: AppDb) : RecyclerView.ViewHolder(v) {
    val itemView = v
    val nameText = v.findViewById<TextView>(R.id.tvLeadName)
    val courseText = v.findViewById<TextView>(R.id.tvAppliedCourse)
    val ageText = v.findViewById<TextView>(R.id.tvAge)
    val createdText = v.findViewById<TextView>(R.id.tvCreated)
    val notesText = v.findViewById<TextView>(R.id.tvNotes)
    val academyText = v.findViewById<TextView>(R.id.tvAcademy)
    val notesLabel = v.findViewById<TextView>(R.id.textNotes)
    val appliedCourseLabel = v.findViewById<TextView>(R.id.textAppliedCourse)
    val profileImage = v.findViewById<CircleImageView>(R.id.cvProfileImage)
    val disposables = CompositeDisposable()
}
