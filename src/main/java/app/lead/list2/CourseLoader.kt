/*
 * Queries the course for one lead on the io scheduler that subscribes to it. When the query
 * returns null, the Maybe completes without a value. A null lead or courseId is passed on as an
 * empty id.
 */
package app.lead.list2

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.Course
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity
import java.util.concurrent.Callable

class CourseLoader(private val holder: LeadViewHolder,
                   private val entity: LeadEntity?
): Callable<Course?> {
    override fun call(): Course? {
        val dao = holder.db.getCourseDao()
        return dao.getCourseById(entity?.courseId ?: "")
    }
}
