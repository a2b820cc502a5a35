package app.academy.picker

import app.util.DateParser
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.CourseDao
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.Course
import java.util.concurrent.Callable

class LoadCoursesCallable(val owner: CourseQueryMapper, val ids: List<String>) : Callable<List<Course>?> {
            override fun call(): List<Course>? {
                // The extra parameters are only passed when ids or secondaryText is present. With
                // an empty ids list but a secondaryText value, the longer call still runs, with
                // the empty list.
                if (ids.isEmpty() && owner.owner.secondaryText.isNullOrEmpty()) {
                    return owner.owner.db.getCourseDao().getCourseList(owner.owner.query ?: "")
                }

                val dao: CourseDao = owner.owner.db.getCourseDao()
                val query = owner.owner.query ?: ""
                val birthDate: org.joda.time.DateTime? = DateParser.parseDate(owner.owner.secondaryText)
                // The parsed value goes first when its millis are below the current time, and second
                // otherwise. When parsing gives null, DateTime() (now) fills both positions.
                val age: org.joda.time.Period = if (birthDate != null && birthDate.millis < System.currentTimeMillis()) {
                    org.joda.time.Period(birthDate, org.joda.time.DateTime(), org.joda.time.PeriodType.years())
                } else {
                    org.joda.time.Period(org.joda.time.DateTime(), birthDate ?: org.joda.time.DateTime(), org.joda.time.PeriodType.years())
                }

                return dao.getCourseList(
                        query,
                        // year count of the period, or 0 when the period type has no years field
                        age.periodType.indexOf(org.joda.time.DurationFieldType.years()).let {
                            if (it != -1) {
                                // The count is turned into a string before it is passed to
                                // getCourseList.
                                age.getValue(it)
                            } else 0
                        }.toString(),
                        ids)
            }
        }
