/*
 * Wraps the insert in Maybe.fromCallable, so the database write runs on subscription, not when
 * apply is called.
 */
package app.data.local

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.CourseEligibility
import io.reactivex.Maybe
import io.reactivex.functions.Function

/**
 * Stores the course eligibilities of a successful reply, then passes the reply on.
 */
class DataSaveMapper(val filter: SuccessFilter<*, *>) : Function<NetworkWrapper<*>, Maybe<NetworkWrapper<*>>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(wrapper: NetworkWrapper<*>): Maybe<NetworkWrapper<*>> {
        return Maybe.fromCallable {
            // A payload that is null or not a List throws here, and the Maybe then signals that as
            // an error.
            filter.sync.owner.db.getCourseDao().insertCourseEligibilityList(wrapper.data as List<CourseEligibility>)
            wrapper
        }
    }
}
