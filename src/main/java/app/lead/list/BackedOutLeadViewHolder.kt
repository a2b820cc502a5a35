/*
 * Binds one backed-out lead into a list row: it swaps the notes and course captions, hides the
 * profile image, sets name, remarks, phase label, age and creation date directly, and loads the
 * course and academy names from AppDb off the main thread. Each bind first clears the
 * CompositeDisposable and both name fields, so a recycled row never keeps the previous lead's
 * names. The lookups write their results back on the ui scheduler, and their errors go to the
 * nested logger, which writes them to Timber.
 */
package app.lead.list

import android.view.View
import android.widget.TextView
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.di.repository.AppDb
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity
import app.locale.PhaseLabels
import app.util.DateParser
import app.utils.SchedulerProvider
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import org.joda.time.DateTime
import org.joda.time.Period
import java.util.concurrent.Callable
import timber.log.Timber

/**
 * Takes the same view and database as its LeadStatusViewHolder parent and keeps its own references
 * to them for bind.
 */
class BackedOutLeadViewHolder(
        v: View,
        db: AppDb
) : LeadStatusViewHolder(v, db) {

    val itemView: View
    /**
     * Each view field is null when the inflated layout has no view with that id, and bind skips
     * such views through safe calls.
     */
    val leadNameText: TextView?
    val courseText: TextView?
    val ageText: TextView?
    val createdText: TextView?
    val notesText: TextView?
    val academyText: TextView?
    val notesLabel: TextView?
    val appliedCourseLabel: TextView?
    val placementStatusLabel: TextView?
    val placementStatusText: TextView?
    val profileImage: CircleImageView?
    val appDb: AppDb
    /**
     * Holds only the course and academy lookups started by the latest bind, since bind clears it
     * before adding new ones.
     */
    val disposables: CompositeDisposable

    init {
        this.itemView = v
        this.appDb = db
        leadNameText = v.findViewById(R.id.tvLeadName)
        courseText = v.findViewById(R.id.tvAppliedCourse)
        ageText = v.findViewById(R.id.tvAge)
        createdText = v.findViewById(R.id.tvCreated)
        notesText = v.findViewById(R.id.tvNotes)
        academyText = v.findViewById(R.id.tvAcademy)
        notesLabel = v.findViewById(R.id.textNotes)
        appliedCourseLabel = v.findViewById(R.id.textAppliedCourse)
        placementStatusLabel = v.findViewById(R.id.textPlacementStatus)
        placementStatusText = v.findViewById(R.id.tvPlacementStatus)
        profileImage = v.findViewById(R.id.cvProfileImage)
        disposables = CompositeDisposable()
    }

    override fun bind(lead: LeadEntity?) {

        /* Label: Back out reason instead of Notes */
        notesLabel?.setText(R.string.back_out_reason)

        appliedCourseLabel?.setText(R.string.course_interested_in)

        profileImage?.visibility = View.GONE

        // Cancels the course and academy lookups from the previous bind, so a late result cannot
        // overwrite this row with another lead's names, and clears the names they set.
        disposables.clear()
        courseText?.text = null
        academyText?.text = null
        leadNameText?.text = lead?.name

        notesText?.text = lead?.remarks

        placementStatusLabel?.visibility = View.VISIBLE
        placementStatusText?.visibility = View.VISIBLE

        // A null lead or phase falls back to an empty string, which is passed to PhaseLabels like
        // any other phase.
        val phase = lead?.phase ?: ""
        val phaseLabel = PhaseLabels.getPhaseLabel(phase)
        // 0 means the phase has no label, and the text stays empty
        placementStatusText?.text = null
        if (phaseLabel != 0) {
            placementStatusText?.setText(phaseLabel)
        }

        // The course is read on the io scheduler and written on the ui thread. If the query
        // returns null, the Maybe completes with no value and the text stays empty.
        disposables.add(
            Maybe.fromCallable(Callable {
                // A null lead or course id still runs the query, with an empty string as the id.
                appDb.getCourseDao()
                        .getCourseById(lead?.courseId ?: "")
            })
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.ui())
                    .subscribe({
                        courseText?.text = it?.name
                    }, BackedOutErrorLogger.LOG_ERROR_FIRST)
                )

        ageText?.apply {
            val dob = DateParser.parseDate(lead?.dob)
            // A past birth date gives the age in whole years, so a birth date 23 years and 11
            // months ago shows 23. A null date puts both ends at now and shows 0, and a future
            // date counts the whole years from now until that date.
            val period = if (dob != null && dob.isBeforeNow) {
                Period(dob, DateTime())
            } else {
                /* Assign now only if date is null */
                Period(DateTime(), dob ?: DateTime())
            }
            text = period.years.toString()
        }

        disposables.add(
                Maybe.fromCallable(Callable {
                    appDb.getAcademyDao()
                            .findAcademy(lead?.academyId ?: "")
                })
                        .subscribeOn(SchedulerProvider.io())
                        .observeOn(SchedulerProvider.ui())
                        .subscribe({
                            academyText?.text = it?.name
                        }, BackedOutErrorLogger.LOG_ERROR_SECOND)
        )

        createdText?.apply {
            text = DateParser.toDayMonthYearString(DateParser.parseDate(lead?.createdAt))
        }
    }

    /**
     * Error consumer for the two lookups; the private constructor limits it to the two companion
     * instances, and both log the throwable the same way.
     */
    class BackedOutErrorLogger<T> private constructor(val index: Int) : Consumer<Throwable> {
        companion object {
            val LOG_ERROR_FIRST = BackedOutErrorLogger<Any>(0)
            val LOG_ERROR_SECOND = BackedOutErrorLogger<Any>(1)
        }

        override fun accept(throwable: Throwable?) {
            Timber.e(throwable)
        }
    }
}
