package app.course.dao

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.Course
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.CourseDao
import timber.log.Timber
import java.util.concurrent.Callable

/**
 * Writes the course only when absent or changed. Returns true on insert or update, false when it
 * is unchanged or its insert fails.
 */
class CourseUpsert(
    private val dao: CourseDao,
    private val course: Course
) : Callable<Boolean> {

    override fun call(): Boolean {
        val latest = dao.getCourseById(course.id)

        return if (latest == null) {
            // An insert failure is logged, not rethrown, and yields false.
            try {
                dao.insertCourse(course)
            } catch (e: Exception) {
                Timber.d("Course==$course")
                Timber.w(e)
                return false
            }
            true
        } else {
            if (latest != course) {
                dao.updateCourse(course)
                true
            } else false
        }

    }
}
