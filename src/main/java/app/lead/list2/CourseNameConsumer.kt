/*
 * Runs on the UI scheduler and writes the loaded course's name into the holder's course text view.
 */
package app.lead.list2

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.course.Course
import io.reactivex.functions.Consumer

class CourseNameConsumer(private val holder: LeadViewHolder): Consumer<Any?> {
    override fun accept(t: Any?) {
        holder.courseText?.text = (t as Course?)?.name
    }
}
