/*
 * Callable that inserts a course-list response only when success is true and the list has entries;
 * in every case it returns the same wrapper unchanged.
 */
package app.data.local

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import java.util.concurrent.Callable
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.Course

class InsertCoursesCallable(private val outer: CourseWrapMapper, private val wrapper: NetworkWrapper<List<Course?>?>):
    Callable<NetworkWrapper<List<Course?>?>> {
    override fun call(): NetworkWrapper<List<Course?>?> {
        if (wrapper.success == true) {
            if (!wrapper.data.isNullOrEmpty()) {
                // Null entries are dropped before the insert, e.g. [a, null, b] stores [a, b].
                outer.outer.repository.db.getCourseDao().insertCourseList(wrapper.data!!.filterNotNull())
            }
        }
        return wrapper
    }

}
