/*
 * Returns the Course list it receives as is, for use where an RxJava Function step is required.
 */
package app.academy.picker

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.Course
import io.reactivex.functions.Function

object CourseListIdentityMapper : Function<List<Course>?, List<Course>?> {
                override fun apply(list: List<Course>): List<Course>? {
                    return list
                }
            }
