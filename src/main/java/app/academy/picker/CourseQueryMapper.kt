package app.academy.picker

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.Course
import io.reactivex.Single
import io.reactivex.functions.Function

class CourseQueryMapper(val owner: SelectListDialog) : Function<List<String>, Single<List<Course>?>> {

            override fun apply(ids: List<String>): Single<List<Course>?> {
                // Each id list becomes a new Single, and the callable reaches the dialog through
                // owner.owner.
                return Single.fromCallable(LoadCoursesCallable(this, ids))
            }
        }
