/*
 * Pages lead entities into a RecyclerView and picks one of two holder classes for each row from
 * the lead's phase. getItemViewType maps the phase to a view type, onCreateViewHolder turns that
 * type into a holder over the same inflated layout, and onBindViewHolder passes the item to that
 * holder's bind. Each item-count query also publishes through hasItems whether the list is
 * non-empty.
 */
package app.lead.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.di.repository.AppDb
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity

class LeadStatusAdapter(
    private val db: AppDb
) : PagedListAdapter<LeadEntity, LeadStatusViewHolder>(diffConfig) {

    val hasItems = MutableLiveData<Boolean>()

    override fun getItemCount(): Int {
        return super.getItemCount().also {
            // LiveData.setValue must run on the main thread, so getItemCount may only be called
            // from there.
            hasItems.value = it > 0
        }
    }

    override fun getItemViewType(position: Int): Int {
        val lead = getItem(position)
        // Phase "4" gives type 4. Phase "3", any other phase such as "5", and a null placeholder
        // item all give type 3.
        return when (lead?.phase) {
            "4" -> 4
            "3" -> 3
            else -> 3
        }
    }

    companion object {
        private val leadDiffCallback = object : DiffUtil.ItemCallback<LeadEntity>() {
            override fun areItemsTheSame(oldItem: LeadEntity, newItem: LeadEntity): Boolean {
                // Leads are matched by txnId, so a lead whose fields change but keeps its txnId is
                // updated in place instead of being removed and reinserted.
                return oldItem.txnId == newItem.txnId
            }

            override fun areContentsTheSame(oldItem: LeadEntity, newItem: LeadEntity): Boolean {
                return oldItem == newItem
            }
        }
        private val diffConfig = AsyncDifferConfig.Builder(leadDiffCallback).build()
    }

    override fun onBindViewHolder(holder: LeadStatusViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeadStatusViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_under_process_lead_status, parent, false)
        return when (viewType) {
            // Every type other than 4, including 3, gets BackedOutLeadViewHolder.
            4 -> LeadViewHolder(view, db)
            else -> BackedOutLeadViewHolder(view, db)
        }
    }
}
