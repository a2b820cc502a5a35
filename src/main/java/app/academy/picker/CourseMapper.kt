/*
 * Maps a course to a picker row: a null name becomes empty, and its id as text fills both tag and
 * id.
 */
package app.academy.picker

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.Course
import io.reactivex.functions.Function

internal object CourseMapper : Function<Course, ItemBean> {
  override fun apply(t: Course): ItemBean {
    return ItemBean(t.name ?: "", t.id.toString(), t.id.toString())
  }
}
