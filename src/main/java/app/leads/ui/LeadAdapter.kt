package app.leads.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import app.locale.PhaseLabels
import app.utils.SchedulerProvider
import app.util.DateParser
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.di.repository.AppDb
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity
import io.reactivex.Maybe
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType
import unnamed.LogErrorAction

/**
 * Binds paged leads; each row's course and academy names are loaded off the main thread.
 */
class LeadAdapter(
    private val appDb: AppDb?
) : PagedListAdapter<LeadEntity, LeadViewHolder>(ASYNC_CONFIG) {

  val hasItems = MutableLiveData<Boolean>()

  override fun getItemCount(): Int {
    val size = super.getItemCount()
    // Runs on every count query; hasItems becomes true when at least one lead is present.
    hasItems.value = size > 0
    return size
  }

  override fun onBindViewHolder(holder: LeadViewHolder,
      position: Int) {
    holder.apply {
      val lead = getItem(position)
      profileImage?.visibility = View.GONE
      // Cancels lookups from the row's previous lead, so a late result cannot write an old name
      // into the recycled view, and clears the names they set until this lead's arrive.
      disposables.clear()
      courseView?.text = null
      academyView?.text = null
      nameView?.text = lead?.name
      placementLabelView?.visibility = View.VISIBLE
      placementStatusView?.visibility = View.VISIBLE
      // A missing phase is looked up as an empty string; 0 means no label, so the text is empty.
      val phaseLabel = PhaseLabels.getPhaseLabel(lead?.phase ?: "")
      placementStatusView?.text = null
      if (phaseLabel != 0) {
        placementStatusView?.setText(phaseLabel)
      }
      disposables.add(
          Maybe.fromCallable(
              CourseLoader(
                  holder,
                  lead))
              .subscribeOn(SchedulerProvider.io())
              .observeOn(SchedulerProvider.ui())
              .subscribe(
                  CourseNameConsumer(
                      holder),
                  LogErrorAction.onCourseError))
      ageView?.run {
        val dob = DateParser.parseDate(lead?.dob)
        // Age in whole years between the birth date and now
        val period = if (dob != null && dob.millis < System.currentTimeMillis()) {
          // Someone born 30 years and 11 months ago shows 30.
          Period(dob, DateTime(), PeriodType.standard())
        } else {
          // A future birth date counts forward from now; a null birth date gives a zero period,
          // shown as 0.
          Period(DateTime(), dob ?: DateTime(), PeriodType.standard())
        }
        text = period.years.toString()
      }
      disposables.add(
          Maybe.fromCallable(
              AcademyLoader(
                  holder,
                  lead))
              .subscribeOn(SchedulerProvider.io())
              .observeOn(SchedulerProvider.ui())
              .subscribe(
                  AcademyNameConsumer(
                      holder),
                  LogErrorAction.onAcademyError))
      createdView?.text = DateParser.toDayMonthYearString(DateParser.parseDate(lead?.createdAt))
      notesView?.text = lead?.remarks
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup,
      viewType: Int): LeadViewHolder {
    return LeadViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_under_process_lead_status,
                parent,
                false),
        appDb = appDb
    )
  }

  companion object {

    private val diff: DiffUtil.ItemCallback<LeadEntity> = object : DiffUtil.ItemCallback<LeadEntity>() {

      // Lead details may have changed if reloaded from the database,
      // but the transaction id is fixed.
      override fun areItemsTheSame(oldItem: LeadEntity,
          newItem: LeadEntity): Boolean {
        return oldItem.txnId == newItem.txnId
      }

      override fun areContentsTheSame(oldItem: LeadEntity,
          newItem: LeadEntity): Boolean {
        // Relies on LeadEntity equality, so any changed field makes the row rebind.
        return oldItem == newItem
      }
    }
    /**
     * Diffing runs on the default background executor of AsyncDifferConfig.
     */
    private val ASYNC_CONFIG = AsyncDifferConfig.Builder(diff)
        .build()
  }
}
