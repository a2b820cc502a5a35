/*
 * Writes one CourseEligibility through CourseDao only when no row has its id or the stored row
 * differs. It returns true after an insert or update and false when nothing changed.
 */
package app.course.dao

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.CourseDao
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.CourseEligibility
import java.util.concurrent.Callable

class CourseEligibilityUpsert(
    private val dao: CourseDao,
    private val eligibility: CourseEligibility
) : Callable<Boolean> {

    override fun call(): Boolean {
        val latest = dao.getCourseEligibilityById(eligibility.id)

        return if (latest == null) {
            // Any exception from this insert reaches the caller.
            dao.insertCourseEligibility(eligibility)
            true
        } else {
            if (latest != eligibility) {
                dao.updateCourseEligibility(eligibility)
                true
            } else false
        }

    }
}
