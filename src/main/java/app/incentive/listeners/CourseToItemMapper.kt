package app.incentive.listeners

import app.lead.status.LeadStatusMapper
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.Course
import io.reactivex.functions.Function

object CourseToItemMapper : Function<Course, LeadStatusMapper> {
    /**
     * Course id and name become the filter item's id and label.
     */
    override fun apply(t: Course) = LeadStatusMapper(id = t.id, name = t.name)
}
