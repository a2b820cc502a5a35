/*
 * Publishes course filter items to the view model with an "all" entry of id 0 put first, so [A, B]
 * becomes [all, A, B].
 */
package app.incentive.listeners

import app.lead.status.FilterItem
import com.zenrilin.tmf.smart_academy.R
import io.reactivex.functions.Consumer

class CoursesConsumer(val viewModel: IncentiveViewModel) :
    Consumer<List<FilterItem>> {
    override fun accept(t: List<FilterItem>?) {
        val coursesList = arrayListOf<FilterItem>()

        coursesList.add(FilterItem(id = 0, name = viewModel.resources.getString(R.string.all)))
        coursesList.addAll(t!!)

        // Assigning value directly means this must run on the main thread.
        viewModel.courses.value = coursesList
    }
}
