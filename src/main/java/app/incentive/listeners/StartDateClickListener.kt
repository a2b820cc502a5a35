package app.incentive.listeners

import android.view.View
import app.util.DateParser
import app.ui.datepicker.DatePickerHelper
import com.zenrilin.tmf.smart_academy.presentation.incentive.IncentiveActivity
import org.joda.time.DateTime

class StartDateClickListener(val activity: IncentiveActivity) : View.OnClickListener {
    override fun onClick(v: View) {


        val context = activity.context


        val l = object : DatePickerHelper.OnDateSetListener {
            override fun onDateSelected(
                year: String,
                month: String,
                date: String,
                birthDate: String
            ) {
                // A new start date clears the end date view and its tag.
                arrayOf(
                    activity.dateEndView
                ).forEach {
                    it?.apply {
                        text = ""
                        tag = null
                    }
                }
                // The pick is parsed as day/month/year; if it cannot be parsed, today is used.
                var ed = DateParser.parseDate(date + "/" + month + "/" + year) ?: DateTime.now()
                activity.dateStartView?.text = ed.toString("MMMM dd yyyy")
                // The range is reset to null and incentives are reloaded.
                activity.viewModel?.incentiveList?.removeObservers(activity)
                activity.viewModel?.setDateRange(null, null)
                activity.observeIncentives()

            }

        }
        // The picker allows dates from 70 years ago up to today, starting at the current start
        // text.
        DatePickerHelper(
            context,
            l,
            44,
            activity.dateStartView?.text?.toString() ?: "",
            DateTime.now().minusYears(70),
            DateTime.now(),
            ""
        )
    }

}
