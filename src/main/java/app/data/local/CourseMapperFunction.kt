/*
 * Rx flatMap step that stores a course-mapping response: apply returns a Maybe that, only when
 * subscribed, runs InsertCourseMapperCallable, which inserts the list through the database held by
 * wrapperMapper and then emits the same wrapper.
 */
package app.data.local

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.CourseAcademyMapper
import io.reactivex.Maybe
import io.reactivex.functions.Function

class CourseMapperFunction(val wrapperMapper: NetworkWrapperMapper) : Function<NetworkWrapper<List<CourseAcademyMapper>>, Maybe<NetworkWrapper<List<CourseAcademyMapper>>>> {
    override fun apply(wrapper: NetworkWrapper<List<CourseAcademyMapper>>): Maybe<NetworkWrapper<List<CourseAcademyMapper>>> {
        return Maybe.fromCallable(InsertCourseMapperCallable(this@CourseMapperFunction, wrapper));
    }
}
