/*
 * Opens a date picker for the start date, limited to the last 70 years up to today and opening at
 * the start view's current text. A pick clears the end view's text and tag and shows the start
 * date as "MMMM dd yyyy". It then resets the date range and observes incentives again.
 */
package app.incentive.listeners

import android.view.View
import app.util.DateParser
import app.ui.datepicker.DatePickerHelper
import com.zenrilin.tmf.smart_academy.presentation.incentive.IncentiveActivity
import org.joda.time.DateTime

class StartDateClickListener(val activity: IncentiveActivity) : View.OnClickListener {
    override fun onClick(v: View) {


        val context = activity.context


        val listener = object : DatePickerHelper.OnDateSetListener {
            override fun onDateSelected(
                day: String,
                month: String,
                year: String,
                date: String
            ) {
                arrayOf(
                    activity.dateEndView
                ).forEach {
                    it?.apply {
                        text = ""
                        tag = null
                    }
                }
                // The pick is parsed as year/month/day; if it cannot be parsed, today is used.
                var startDate = DateParser.parseDate(year + "/" + month + "/" + day) ?: DateTime.now()
                activity.dateStartView?.text = startDate.toString("MMMM dd yyyy")
                activity.viewModel?.incentiveList?.removeObservers(activity)
                // The range is cleared rather than set to the new start, so incentives are not
                // filtered by date until an end date is picked, which sets both bounds.
                activity.viewModel?.setDateRange(null, null)
                activity.observeIncentives()

            }

        }
        DatePickerHelper(
            context,
            listener,
            44,
            activity.dateStartView?.text?.toString() ?: "",
            DateTime.now().minusYears(70),
            DateTime.now(),
            ""
        )
    }

}
