package app.lead.status.holder

import android.view.View
import android.widget.TextView
import app.lead.status.hide
import app.lead.status.show
import app.locale.PhaseLabels
import app.util.DateParser
import app.utils.SchedulerProvider
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.di.repository.AppDb
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType
import java.util.concurrent.Callable
import timber.log.Timber

class LeadViewHolder(v: View, private val db: AppDb) : BaseLeadViewHolder(v) {

    private val disposables = CompositeDisposable()
    private val profileImage = itemView.findViewById<CircleImageView>(R.id.cvProfileImage);
    private val nameText = itemView.findViewById<TextView>(R.id.tvLeadName);
    private val createdText = itemView.findViewById<TextView>(R.id.tvCreated)
    private val ageText = itemView.findViewById<TextView>(R.id.tvAge)
    private val feesText = itemView.findViewById<TextView>(R.id.tvFeesPaid)
    private val courseText = itemView.findViewById<TextView>(R.id.tvAppliedCourse)
    private val academyText = itemView.findViewById<TextView>(R.id.tvAcademy)
    private val placementText = itemView.findViewById<TextView>(R.id.tvPlacementStatus)
    private val placementLabel = itemView.findViewById<TextView>(R.id.textPlacementStatus)
    private val dateOfJoining = itemView.findViewById<TextView>(R.id.tvDateOfJoining)

    override fun bind(lead: LeadEntity?) {
        profileImage?.hide()
        // Disposing earlier lookups first stops a recycled holder from writing a previous lead's
        // course or academy into these views. The names they set are cleared until this lead's
        // arrive.
        disposables.clear()
        courseText?.text = null
        academyText?.text = null
        nameText?.text = lead?.name
        feesText?.text = lead?.remarks
        placementLabel?.show()
        placementText?.show()

        val phase = lead?.phase ?: ""
        val phaseLabel = PhaseLabels.getPhaseLabel(phase)
        // Zero is not a valid string resource, so the text is set only for a known phase.
        // Otherwise it stays empty.
        placementText?.text = null
        if(phaseLabel != 0){
            placementText?.setText(phaseLabel)
        }
        val courseIdentifier = lead?.courseId
        // Runs on the io scheduler and delivers on the main thread. A null result completes empty
        // and leaves the course text empty.
        val courseDispo = Maybe.fromCallable(Callable { db.getCourseDao().getCourseById(courseIdentifier ?: "") })
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe({
                courseText?.text = it?.name
            }, ThrowableConsumer.defaultInstance)
        disposables.add(courseDispo)
        ageText?.let {
            val dob = DateParser.parseDate(lead?.dob)
            // Age in whole years; a missing date of birth yields an empty period
            val period = if (dob != null && dob.isBeforeNow) {
                // Counts whole years only: a birth date 20 years and 11 months ago gives 20.
                Period(dob, DateTime(), PeriodType.years())
            } else {
                // A future birth date counts the years until it, so the shown age is never
                // negative.
                Period(DateTime(), dob ?: DateTime(), PeriodType.years())
            }
            it.text = period.years.toString()
        }

        disposables.add(
            Maybe.fromCallable(Callable { db.getAcademyDao().findAcademy(
                lead?.academyId ?: "")
            })
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe({
                    academyText?.text = it?.name
                }, ThrowableConsumer.errorInstance)
        )
        createdText?.text = DateParser.toDayMonthYearString(DateParser.parseDate(lead?.createdAt))
    }

    /**
     * Kinds 0 and 1 make the same call, and any other kind drops the error.
     */
    class ThrowableConsumer (private val kind: Int): Consumer<Throwable> {

        override fun accept(t: Throwable?) {
            when(kind) {
                0/*DEFAULT*/ -> Timber.e(t)
                1/*ERROR*/ -> Timber.e(t)
            }
        }

        companion object {
            val defaultInstance = ThrowableConsumer(0)
            val errorInstance = ThrowableConsumer(1)
        }
    }
}
