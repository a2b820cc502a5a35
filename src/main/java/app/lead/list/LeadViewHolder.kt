/*
 * Binds one ordinary lead into a list row with the same steps as the backed-out row, but it uses
 * the notes caption and has no placement status views. Name, remarks, age and creation date are
 * set directly. The course and academy names come from AppDb queries that run on the io scheduler
 * and post back on the ui scheduler. The CompositeDisposable ties those queries to the current
 * bind, and clearing it at the start of each bind cancels the previous lead's lookups.
 */
package app.lead.list

import android.view.View
import android.widget.TextView
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.di.repository.AppDb
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity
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

class LeadViewHolder(
        v: View,
        db: AppDb
) : LeadStatusViewHolder(v, db) {

    /**
     * Views are looked up once per holder. An id missing from the layout leaves its field null,
     * and bind then skips that view.
     */
    val itemView: View
    val leadNameText: TextView?
    val courseText: TextView?
    val ageText: TextView?
    val createdText: TextView?
    val notesText: TextView?
    val academyText: TextView?
    val notesLabel: TextView?
    val appliedCourseLabel: TextView?
    val profileImage: CircleImageView?
    val appDb: AppDb
    /**
     * Tracks only the lookups started by the latest bind.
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
        profileImage = v.findViewById(R.id.cvProfileImage)
        disposables = CompositeDisposable()
    }

    override fun bind(lead: LeadEntity?) {
        profileImage?.visibility = View.GONE

        // Drops the previous bind's pending lookups, so their results cannot land on this lead's
        // row, and clears the names they set until this lead's arrive.
        disposables.clear()
        courseText?.text = null
        academyText?.text = null
        leadNameText?.text = lead?.name

        // Captions are set on every bind rather than once in init.
        appliedCourseLabel?.setText(R.string.course_interested_in)

        /* Label: Notes instead of Back out reason */
        notesLabel?.setText(R.string.notes)

        notesText?.text = lead?.remarks

        // Reads run on the io scheduler and results apply on the ui thread. A null result
        // completes empty and leaves the text empty.
        disposables.add(
                Maybe.fromCallable(Callable {
                    // With no lead or no course id, the query still runs with an empty string as
                    // the id.
                    appDb.getCourseDao()
                            .getCourseById(lead?.courseId ?: "")
                })
                        .subscribeOn(SchedulerProvider.io())
                        .observeOn(SchedulerProvider.ui())
                        .subscribe({
                            courseText?.text = it?.name
                        }, LeadErrorLogger.LOG_ERROR_FIRST)
        )

        ageText?.apply {
            val dob = DateParser.parseDate(lead?.dob)
            // Gives whole years between the birth date and now, so a birth date 30 years and 2
            // months ago shows 30. When parseDate gives null, both ends are now and the text is 0.
            // A future date shows the whole years from now until that date.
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
                        }, LeadErrorLogger.LOG_ERROR_SECOND)
        )

        createdText?.apply {
            text = DateParser.toDayMonthYearString(DateParser.parseDate(lead?.createdAt))
        }
    }

    /**
     * Both companion instances log any lookup error through Timber.e in the same way, and the
     * private constructor allows no other instances.
     */
    class LeadErrorLogger<T> private constructor(val index: Int) : Consumer<Throwable> {
        companion object {
            val LOG_ERROR_FIRST = LeadErrorLogger<Any>(0)
            val LOG_ERROR_SECOND = LeadErrorLogger<Any>(1)
        }

        override fun accept(throwable: Throwable?) {
            Timber.e(throwable)
        }
    }
}
