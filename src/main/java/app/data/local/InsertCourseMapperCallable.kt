package app.data.local

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import java.util.concurrent.Callable

class InsertCourseMapperCallable(private val outer: CourseMapperFunction, private val wrapper: NetworkWrapper): Callable<NetworkWrapper> {
    override fun call(): NetworkWrapper {
        // Checks neither success nor emptiness and relies on NetworkWrapperMapper's check. Null
        // data throws here.
        outer.courseDataSource.outer.repository.db.getCourseDao().insertCourseAcademyMapperList(wrapper.data!!)
        return wrapper;
    }

}
