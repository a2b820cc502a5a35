/*
 * Binds paged incentive items to recycled row holders. It fills the text fields, colours the phase
 * columns from the lead phase, and starts a background parse of the last payment date; the result
 * or error then shows or hides the row's info icon. Each holder keeps its own disposables, and
 * every bind clears them so a lookup started for an earlier item cannot change the reused row.
 * Clicks pass the bound item to the callback, and that item is null for placeholder rows.
 */
package app.incentive.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import app.util.DateParser
import app.utils.Callback
import app.utils.SchedulerProvider
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.IncentiveData
import io.reactivex.Flowable
import java.text.NumberFormat
import java.util.Locale

class IncentiveAdapter constructor(val callback: Callback<IncentiveData?>) :
    PagedListAdapter<IncentiveData, IncentiveViewHolder>(asyncConfig) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<IncentiveData>() {
            // Rows count as the same item when their mId matches; content equality then decides
            // whether the row needs a rebind.
            override fun areItemsTheSame(oldItem: IncentiveData, newItem: IncentiveData) =
                oldItem.mId == newItem.mId

            override fun areContentsTheSame(oldItem: IncentiveData, newItem: IncentiveData) =
                oldItem == newItem
        }

        /**
         * The differ compares paged lists off the main thread, using the callback above.
         */
        private val asyncConfig = AsyncDifferConfig.Builder<IncentiveData>(diffCallback)
            .build()
    }


    override fun onBindViewHolder(
        holder: IncentiveViewHolder,
        position: Int
    ) {
        val incentive = getItem(position)
        // The listener is set even for placeholders, so clicking one reports null to the callback.
        holder.root.setOnClickListener(IncentiveClickListener(callback, incentive))
        if (null != incentive) {
            // Colours are reset on every bind because holders are reused: the admitted column is
            // always black and the other columns start grey.
            holder.paintBlack(holder.admittedPercentView, holder.admittedTitleView, holder.hintAdmittedView)
            listOfNotNull(holder.gradPercentView, holder.gradTitleView, holder.hintGradView, holder.ojtPercentView, holder.ojtTitleView, holder.hintOjtView).forEach { view ->
                view.setTextColor(ResourcesCompat.getColor(view.resources, R.color.lt_gray, null))
            }

            // The grad and OJT views start grey; phase "12" paints both black and phase "10" the
            // OJT ones.
            when (incentive.leadPhase) {
                "12" -> {
                    holder.paintBlack(holder.gradPercentView, holder.gradTitleView, holder.hintGradView)
                    holder.paintBlack(holder.ojtPercentView, holder.ojtTitleView, holder.hintOjtView)

                }
                "10" -> {
                    holder.paintBlack(holder.ojtPercentView, holder.ojtTitleView, holder.hintOjtView)
                }
                "7" -> {
                }
            }

            // Disposing the holder's previous lookup first keeps a stale result from setting this
            // row's badge.
            holder.disposables.clear()
            val task = LastPaymentDateWrapperTask(holder, incentive)
            val flowable = Flowable.fromCallable(task)
            // The date is parsed on the io scheduler and delivered on the UI scheduler, so the
            // badge consumer changes views on the main thread.
            val disposable = flowable.subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(ExpiryBadgeConsumer(holder, incentive), HolderErrorConsumer(holder, incentive))

            holder.disposables.add(disposable)


            // Formats with the device locale, so 1234.5 shows as "1,234.5" under a US English
            // locale.
            val format = NumberFormat.getInstance(Locale.getDefault())

            holder.leadName?.text = incentive.name


            // A missing released amount shows as 0.
            holder.amountReleased?.text = format.format(incentive.amountReleased ?: 0.00)
            holder.dateReferOn?.text = DateParser.toDayMonthYearString(DateParser.parseDate(incentive.dateReferOn))
            holder.course?.text = incentive.courseName

            // If percentOf gives null, or text that is not a number, the column shows 0.
            val admittedPercent = percentOf(incentive.phase_admitted_joined_percentage, incentive.amount)?.toDoubleOrNull() ?: 0.00
            holder.admittedPercentView?.text = format.format(admittedPercent)


            val ojtPercent = percentOf(incentive.phase_ojt_percentage, incentive.amount)?.toDoubleOrNull() ?: 0.00
            holder.ojtPercentView?.text = format.format(ojtPercent)

            val graduatedPercent = percentOf(incentive.phase_placement_percentage, incentive.amount)?.toDoubleOrNull() ?: 0.00
            holder.gradPercentView?.text = format.format(graduatedPercent)

            // Tentative earning parses the amount string the same way and falls back to 0.
            holder.tentativeEarning?.text = format.format(incentive.amount?.toDoubleOrNull() ?: 0.00)
        } else {
            // Placeholder rows hide the badge, and a lookup still pending for an earlier item is
            // dropped so it cannot show it again.
            holder.disposables.clear()
            holder.infoIcon?.visibility = View.GONE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncentiveViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_incentive, parent, false)
        return IncentiveViewHolder(root)
    }
}
