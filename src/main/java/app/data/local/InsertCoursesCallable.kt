package app.data.local

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import java.util.concurrent.Callable

class InsertCoursesCallable(private val outer: CourseWrapMapper, private val wrapper: NetworkWrapper):
    Callable<NetworkWrapper> {
    /**
     * Inserts the courses only for a successful response with non-empty data. The wrapper is
     * returned unchanged either way.
     */
    override fun call(): NetworkWrapper {
        if (wrapper.success == true) {
            if (!wrapper.data.isNullOrEmpty()) {
                outer.outer.repository.db.getCourseDao().insertCourseList(wrapper.data!!)
            }
        }
        return wrapper
    }

}
