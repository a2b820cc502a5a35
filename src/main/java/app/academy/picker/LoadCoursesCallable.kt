package app.academy.picker

import app.util.DateParser
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.CourseDao
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.CourseEntity
import java.util.concurrent.Callable

class LoadCoursesCallable(val owner: CourseQueryMapper, val ids: List<String>) : Callable<List<CourseEntity?>?> {
            override fun call(): List<CourseEntity?>? {
                // The extra parameters are only passed when ids or secondaryText is present. With
                // an empty ids list but a secondaryText value, the longer call still runs, with
                // the empty list.
                if (ids.isEmpty() && owner.owner.secondaryText.isNullOrEmpty()) {
                    return SelectListDialog.getDatabase(owner.owner).courseDao().getCourseList(owner.owner.query)
                }

                val dao: CourseDao = SelectListDialog.getDatabase(owner.owner).courseDao()
                val query = owner.owner.query
                val minValue: j0.a.a.q.d? = DateParser.parseDate(owner.owner.secondaryText)
                // The parsed value goes first when its m() is below the current time, and second
                // otherwise. When parsing gives null, j0.a.a.b() fills both positions.
                val localInterval: j0.a.a.q.e = if (minValue != null && minValue.m() < System.currentTimeMillis()) {
                    j0.a.a.l(minValue, j0.a.a.b(), j0.a.a.m.b())
                } else {
                    j0.a.a.l(j0.a.a.b(), minValue ?: j0.a.a.b(), j0.a.a.m.b())
                }

                return dao.getCourseList(
                        query,
                        // month count of the period, or 0 when the period type has no months field
                        localInterval.b.d[0].let {
                            if (it != -1) {
                                // The count is turned into a string before it is passed to
                                // getCourseList.
                                localInterval.c(it)
                            } else 0
                        }.toString(),
                        ids)
            }
        }
