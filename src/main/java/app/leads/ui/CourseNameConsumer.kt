/*
 * Casts a lookup result to a course and writes its name into the holder's course view; a null
 * result clears the text.
 */
package app.leads.ui

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.Course
import io.reactivex.functions.Consumer

class CourseNameConsumer(private val holder: LeadViewHolder) : Consumer<Any?> {
  override fun accept(t: Any?) {
    val courseEntity = t as Course?
    holder.courseView?.text = courseEntity?.name
  }
}
