package app.academy.picker

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.CourseEntity

class CourseQueryMapper(val owner: SelectListDialog) : e0.a.t.f<List<String>, e0.a.o<List<CourseEntity?>?>> {

            override fun apply(ids: List<String>): e0.a.o<List<CourseEntity?>?> {
                // Each id list becomes a new e0.a.o, and the callable reaches the dialog through
                // owner.owner.
                return e0.a.o.h(LoadCoursesCallable(this, ids))
            }
        }
