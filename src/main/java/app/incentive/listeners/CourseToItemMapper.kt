/*
 * Turns each course into a filter item that carries only the course's id and name.
 */
package app.incentive.listeners

import app.lead.status.FilterItem
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.Course
import io.reactivex.functions.Function

object CourseToItemMapper : Function<Course, FilterItem> {
    override fun apply(t: Course) = FilterItem(id = t.id, name = t.name)
}
