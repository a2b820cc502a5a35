package app.lead.referral

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import app.data.consultant.ConsultantReferrals
import app.util.DateParser
import com.zenrilin.tmf.smart_academy.R

/**
 * Paged list of consultant referrals. It also reports through hasItems whether any rows exist.
 */
class ReferralListAdapter : PagedListAdapter<ConsultantReferrals, ReferralViewHolder>(
    ASYNC_DIFFER_CONFIG
) {

    val hasItems: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Another method to track when there is no data, by overriding the  getItemCount()
     */
    override fun getItemCount(): Int {
        val itemCount = super.getItemCount()
        // Recomputed on every count query: true when at least one item is present. setValue must
        // run on the main thread, where RecyclerView asks for the count.
        hasItems.value = itemCount > 0
        return itemCount
    }

    override fun onBindViewHolder(holder: ReferralViewHolder, position: Int) {

        // Items can be null while a page is still loading. The safe calls then clear each field
        // instead of throwing.
        val item = getItem(position)
        holder.consultantView?.text = item?.consultantName

        // The stored date string is parsed and re-rendered as day, month and year.
        holder.dateView?.text = DateParser.toDayMonthYearString(
            DateParser.parseDate(item?.leadAddDate)
        )
        holder.nameView?.text = item?.leadName

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferralViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_consultant_referrals, parent, false)
        return ReferralViewHolder(view)
    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<ConsultantReferrals> =
            object : DiffUtil.ItemCallback<ConsultantReferrals>() {
                /**
                 * This method is used to compare items in the data set.
                 */
                override fun areItemsTheSame(
                    oldItem: ConsultantReferrals,
                    newItem: ConsultantReferrals
                ): Boolean {
                    // Rows count as the same referral when their ids match, even if other fields
                    // changed.
                    return oldItem.id == newItem.id
                }

                /**
                 * This method is used to compare the contents of an item in the data set.
                 */
                override fun areContentsTheSame(
                    oldItem: ConsultantReferrals,
                    newItem: ConsultantReferrals
                ): Boolean {
                    // Relies on equals, so a row is redrawn only when equals reports a difference.
                    return oldItem == newItem
                }
            }


        /**
         * Diffing runs off the main thread with the default executors.
         */
        val ASYNC_DIFFER_CONFIG = AsyncDifferConfig.Builder(DIFF_CALLBACK)
            .build()
    }

}
