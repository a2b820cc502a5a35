package app.incentive.listeners

import app.lead.status.LeadStatusMapper
import com.zenrilin.tmf.smart_academy.R
import io.reactivex.functions.Consumer

class CoursesConsumer(val viewModel: IncentiveViewModel) :
    Consumer<List<LeadStatusMapper>> {
    override fun accept(t: List<LeadStatusMapper>?) {
        val coursesList = arrayListOf<LeadStatusMapper>()

        // "All" uses id 0 and is placed ahead of the real courses.
        coursesList.add(LeadStatusMapper(id = 0, name = viewModel.resources.getString(R.string.all)))
        // A null list throws here.
        coursesList.addAll(t!!)

        // Setting value requires the main thread.
        viewModel.courses.value = coursesList
    }
}
