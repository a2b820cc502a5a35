/*
 * First step of storing course mappings: a response with success true and non-null data goes on to
 * CourseMapperFunction for insertion, and any other wrapper is passed through untouched.
 */
package app.data.local

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.CourseAcademyMapper
import io.reactivex.Maybe
import io.reactivex.functions.Function

class NetworkWrapperMapper(val outer: CourseMappingsScope) : Function<NetworkWrapper<List<CourseAcademyMapper>>, Maybe<NetworkWrapper<List<CourseAcademyMapper>>>> {

    override fun apply(wrapper: NetworkWrapper<List<CourseAcademyMapper>>): Maybe<NetworkWrapper<List<CourseAcademyMapper>>> {
        if (wrapper.success == true && wrapper.data != null) {
            // flatMap defers the insert until subscription; an insert failure becomes an error of
            // the returned Maybe.
            return Maybe.just(wrapper).flatMap(CourseMapperFunction(this@NetworkWrapperMapper));
        }
        return Maybe.just(wrapper);
    }

}
