package app.data.local

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper

class CourseMapperFunction(val courseDataSource: NetworkWrapperMapper) : e0.a.t.f<NetworkWrapper, e0.a.f<NetworkWrapper>> {
    /**
     * Passes the wrapper to InsertCourseMapperCallable, which stores the course-academy mappings
     * and returns it.
     */
    override fun apply(wrapper: NetworkWrapper): e0.a.f<NetworkWrapper> {
        return e0.a.f.i(InsertCourseMapperCallable(this@CourseMapperFunction, wrapper));
    }
}
