/*
 * Callable that inserts a course-mapping response's list through the course DAO, reached via the
 * enclosing mapper chain, then returns the wrapper unchanged.
 */
package app.data.local

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import java.util.concurrent.Callable
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.CourseAcademyMapper

class InsertCourseMapperCallable(private val outer: CourseMapperFunction, private val wrapper: NetworkWrapper<List<CourseAcademyMapper>>): Callable<NetworkWrapper<List<CourseAcademyMapper>>> {
    override fun call(): NetworkWrapper<List<CourseAcademyMapper>> {
        // data!! throws on null data, and inside Maybe.fromCallable that becomes an error signal;
        // NetworkWrapperMapper checks success and non-null data before routing here.
        outer.wrapperMapper.outer.repository.db.getCourseDao().insertCourseAcademyMapperList(wrapper.data!!)
        return wrapper;
    }

}
