/*
 * Writes one CourseAcademyMapper through CourseDao only when no row has its id or the stored row
 * differs. The Boolean result tells whether a write was made.
 */
package app.course.dao

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.CourseAcademyMapper
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.CourseDao
import timber.log.Timber
import java.util.concurrent.Callable

class CourseAcademyMapperUpsert(
    private val dao: CourseDao,
    private val mapper: CourseAcademyMapper
) : Callable<Boolean> {

    override fun call(): Boolean {
        val latest = dao.getCourseAcademyMapperById(mapper.id)

        return if (latest == null) {
            // An insert exception is logged with the mapper and swallowed, not rethrown.
            try {
                dao.insertCourseAcademyMapper(mapper)
            } catch (e: Exception) {
                Timber.d("Course DB=$latest")
                Timber.d("Course=$mapper")
                Timber.w(e)
            }
            true
        } else {
            // If the mapper equals the stored row, nothing is written and false is returned.
            if (latest != mapper) {
                dao.updateCourseAcademyMapper(mapper)
                true
            } else false
        }

    }
}
