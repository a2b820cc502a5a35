/*
 * Binds paged leads into rows that all use one holder type. Plain fields are filled directly,
 * while course and academy names are loaded asynchronously. Each bind starts two Maybe lookups on
 * the io scheduler, and their results are delivered on the ui scheduler through consumer classes.
 * Both subscriptions are registered in the holder's CompositeDisposable so that the holder's next
 * bind can cancel them. Rows are diffed by txnId for identity and by full equality for content.
 */
package app.lead.list2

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
import io.reactivex.Maybe
import io.reactivex.functions.Consumer
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType
import app.utils.SchedulerProvider
import app.util.parseDate
import app.util.toDayMonthYearString

class LeadListAdapter(
    private val db: AppDb
) : PagedListAdapter<LeadEntity, LeadViewHolder>(diffConfig) {

    val hasItems = MutableLiveData<Boolean>()

    override fun getItemCount(): Int {
        return super.getItemCount().also {
            // This is set on the calling thread, which must be the main thread for
            // LiveData.setValue.
            hasItems.value = it > 0
        }
    }

    companion object {
        private val leadDiffCallback = object : DiffUtil.ItemCallback<LeadEntity>() {
            override fun areItemsTheSame(oldItem: LeadEntity, newItem: LeadEntity): Boolean {
                return oldItem.txnId == newItem.txnId
            }

            override fun areContentsTheSame(oldItem: LeadEntity, newItem: LeadEntity): Boolean {
                return oldItem == newItem
            }
        }
        private val diffConfig = AsyncDifferConfig.Builder(leadDiffCallback).build()
    }

    override fun onBindViewHolder(holder: LeadViewHolder, position: Int) {

        // getItem returns null at a placeholder position and triggers loading around it. Every
        // field below then gets null text, and both lookups run with empty ids.
        val lead = getItem(position)

        holder.profileImage?.visibility = View.GONE

        // Cancels lookups started for the lead this recycled holder showed before, so their late
        // results cannot overwrite this row, and clears the names they set until this lead's
        // arrive.
        holder.disposables.clear()
        holder.courseText?.text = null
        holder.academyText?.text = null
        holder.nameText?.text = lead?.name
        holder.appliedCourseLabel?.setText(R.string.course_interested_in)
        holder.notesLabel?.setText(R.string.notes)
        holder.notesText?.text = lead?.remarks
        // If no course is found, the Maybe completes empty and the consumer never runs, so the
        // text cleared above stays empty. Errors are only printed.
        Maybe.fromCallable(CourseLoader(holder, lead))
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(CourseNameConsumer(holder), Consumer<Throwable> { it.printStackTrace() })
            .apply {
                holder.disposables.add(this)
            }
        holder.ageText?.apply {
            val date = lead?.dob.parseDate()
            // Span between the birth date and now in either order, so the year count is never negative
            val period = if (date != null && date.isBeforeNow) {
                Period(date, DateTime(), PeriodType.standard())
            } else {
                // For a future date the span counts forward from now. When parseDate gives null,
                // both ends are now, so the age shows "0".
                Period(DateTime(), date ?: DateTime(), PeriodType.standard())
            }
            // Only whole years are shown; for example, a span of 30 years and 11 months displays
            // "30".
            text = period.years.toString()
        }

        // This lookup follows the same rules as the course lookup: an empty result leaves the
        // academy text cleared.
        Maybe.fromCallable(AcademyLoader(holder, lead))
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(AcademyNameConsumer(holder), Consumer<Throwable> { it.printStackTrace() })
            .apply {
                holder.disposables.add(this)
            }

        holder.createdText?.text = lead?.createdAt.parseDate().toDayMonthYearString()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeadViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_under_process_lead_status, parent, false)
        // The view type is ignored, so every row gets the same layout and holder class.
        return LeadViewHolder(view, db)
    }
}
