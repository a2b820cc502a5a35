/*
 * Rx flatMap step for course-list responses: apply returns a Maybe that, only on subscription,
 * runs InsertCoursesCallable to store the courses and then re-emits the same wrapper.
 */
package app.data.local

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.Course
import io.reactivex.Maybe
import io.reactivex.functions.Function

class CourseWrapMapper(val outer: CoursesScope) : Function<NetworkWrapper<List<Course?>?>, Maybe<NetworkWrapper<List<Course?>?>>> {
    override fun apply(wrapper: NetworkWrapper<List<Course?>?>): Maybe<NetworkWrapper<List<Course?>?>> {
        return Maybe.fromCallable(InsertCoursesCallable(this@CourseWrapMapper, wrapper));
    }

}
