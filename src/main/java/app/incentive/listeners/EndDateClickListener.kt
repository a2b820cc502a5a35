package app.incentive.listeners

import android.view.View
import android.widget.Toast
import app.utils.ToastHolder
import app.util.DateParser
import app.ui.datepicker.DatePickerHelper
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.presentation.incentive.IncentiveActivity
import org.joda.time.DateTime

class EndDateClickListener(val activity: IncentiveActivity) : View.OnClickListener {
    override fun onClick(v: View) {

        // An end date is offered only when the start view holds a parseable date; otherwise a
        // toast is shown.
        val startDate = DateParser.parseDate(activity.dateStartView?.text?.toString())
        if (startDate != null) {
            val context = activity.context


            val listener = object : DatePickerHelper.OnDateSetListener {
                override fun onDateSelected(
                    day: String,
                    month: String,
                    year: String,
                    date: String
                ) {
                    val endDate =
                        DateParser.parseDate(year + "/" + month + "/" + day)
                    activity.dateEndView?.text = (endDate ?: DateTime.now()).toString("MMMM dd yyyy")
                    // The lower bound is one day before the start, e.g. a start of March 10 sends
                    // March 9.
                    val lowerBound = (startDate ?: DateTime.now()).minusDays(1)
                    // The end date is passed as parsed, while the view falls back to today if
                    // parsing fails.
                    activity.viewModel?.incentiveList?.removeObservers(activity)
                    activity.viewModel?.setDateRange(lowerBound, endDate)
                    activity.observeIncentives()

                }

            }
            // The picker opens at the end view's text and runs from the start date to today (type
            // 44 starts its range one day before the lower bound it is given); for a start of today
            // it runs to tomorrow, as the builder rejects a range of one day.
            DatePickerHelper(
                context,
                listener,
                44,
                (activity.dateEndView?.text?.toString() ?: (activity.dateStartView?.text?.toString() ?: "")),
                startDate.plusDays(1),
                maxOf(DateTime.now(), startDate.plusDays(1)),
                ""
            )
        } else {
            val context = activity.context
            // The previous shared toast is cancelled so this one replaces it.
            try {
                ToastHolder.toast?.cancel()
            } catch (e: Exception) {
            }
            if (context != null) {
                ToastHolder.toast =
                    Toast.makeText(context, R.string.select_end_date_first, Toast.LENGTH_SHORT)
                ToastHolder.toast?.show()
            }
        }

    }

}
