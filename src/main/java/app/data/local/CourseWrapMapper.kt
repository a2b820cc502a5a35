package app.data.local

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper

class CourseWrapMapper(val outer: CoursesScope) : e0.a.t.f<NetworkWrapper, e0.a.f<NetworkWrapper>> {
    /**
     * Hands each wrapper to InsertCoursesCallable, which stores its courses and returns the same
     * wrapper.
     */
    override fun apply(wrapper: NetworkWrapper): e0.a.f<NetworkWrapper> {
        return e0.a.f.i(InsertCoursesCallable(this@CourseWrapMapper, wrapper));
    }

}
