/*
 * Common holder type for lead rows, each filling its view from one LeadEntity that may be null.
 */
package app.lead.status.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity

abstract class BaseLeadViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    abstract fun bind(item: LeadEntity?)
}
