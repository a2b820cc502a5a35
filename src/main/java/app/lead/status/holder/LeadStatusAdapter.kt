/*
 * Turns paged LeadEntity lists into RecyclerView rows, diffing each newly submitted list against
 * the old one off the main thread. txnId decides identity and equals decides content. The view
 * type comes from each lead's phase, yet every type inflates the same layout into a LeadViewHolder
 * that receives the adapter's database. hasItems reports whether any rows exist whenever the count
 * is read.
 */
package app.lead.status.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.di.repository.AppDb
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity

class LeadStatusAdapter(val db: AppDb) :
    PagedListAdapter<LeadEntity, BaseLeadViewHolder>(DIFF_CONFIG) {

    override fun getItemCount(): Int {
        // Every count query from RecyclerView refreshes hasItems, so observers see true once any
        // row exists.
        return super.getItemCount().also {
            hasItems.setValue(it > 0)
        }
    }

    val hasItems = MutableLiveData<Boolean>()

    /**
     * Phase "13" gives type 13, while "7", any other phase and a null placeholder all give 7; for
     * example, phase "10" maps to 7.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)?.phase) {
            "13" -> 13
            "7" -> 7
            else -> 7
        }

    override fun onBindViewHolder(
        holder: BaseLeadViewHolder,
        position: Int
    ) {
        // Also prompts the paged list to load near this position, and may return null for a row
        // not yet loaded, which bind then receives.
        val item = getItem(position)
        holder.bind(item)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseLeadViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View
        val viewHolder = when (viewType) {
            7 -> {
                view = inflater.inflate(
                    R.layout.item_under_process_lead_status,
                    parent,
                    false
                )
                LeadViewHolder(
                    v = view,
                    db = db
                )
            }
            13 -> {
                view = inflater.inflate(
                    R.layout.item_under_process_lead_status,
                    parent,
                    false
                )
                LeadViewHolder(
                    v = view,
                    db = db
                )
            }
            else -> {
                view = inflater.inflate(
                    R.layout.item_under_process_lead_status,
                    parent,
                    false
                )
                LeadViewHolder(
                    v = view,
                    db = db
                )
            }
        }
        return viewHolder
    }

    companion object {
        val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<LeadEntity>() {

                // The same txnId means the same lead, so an edited lead keeps its row and is only
                // rebound.
                override fun areItemsTheSame(
                    oldItem: LeadEntity,
                    newItem: LeadEntity
                ): Boolean {
                    return oldItem.txnId == newItem.txnId
                }

                override fun areContentsTheSame(
                    oldItem: LeadEntity,
                    newItem: LeadEntity
                ): Boolean {
                    return oldItem == newItem
                }
            }
        val DIFF_CONFIG =
            AsyncDifferConfig.Builder<LeadEntity>(DIFF_CALLBACK)
                .build()
    }
}
