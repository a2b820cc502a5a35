/*
 * When called, looks up the lead's course through the holder's database; returns null without a
 * database, and a missing lead or course id is passed as an empty string.
 */
package app.leads.ui

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.Course
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity
import java.util.concurrent.Callable

class CourseLoader(private val holder: LeadViewHolder,
    private val lead: LeadEntity?) :
    Callable<Course?> {
  override fun call(): Course? {
    return holder.appDb
        ?.getCourseDao()
        ?.getCourseById(lead?.courseId ?: "")
  }
}
