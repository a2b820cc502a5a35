/*
 * Reads every stored course from the course DAO, synchronously on whichever thread invokes the
 * callable.
 */
package app.incentive.listeners

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.Course
import java.util.concurrent.Callable

class CoursesLoader(val viewModel: IncentiveViewModel) : Callable<List<Course>> {
    override fun call(): List<Course> {
        return viewModel.dataRepository.getPrefs().getDatabase().getCourseDao().getAllCourses()
    }
}
