/*
 * Base class for this package's lead rows: each subclass fills its view in bind from a lead that
 * may be null. The db argument is accepted here but not stored.
 */
package app.lead.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenrilin.tmf.smart_academy.di.repository.AppDb
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity

abstract class LeadStatusViewHolder(v: View, db: AppDb) :
    RecyclerView.ViewHolder(v) {

    abstract fun bind(lead: LeadEntity?)
}
