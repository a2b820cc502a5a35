/*
 * Returns the given course list unchanged, as an identity step in a stream.
 */
package app.incentive.listeners

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.Course
import io.reactivex.functions.Function

object ListPassThroughMapper : Function<List<Course>, List<Course>> {
    override fun apply(t: List<Course>): List<Course> {
        return t
    }
}
