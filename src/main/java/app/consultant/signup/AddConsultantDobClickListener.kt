/*
 * Opens a date picker for the consultant signup date-of-birth field and writes the chosen date
 * back into that same field.
 */
package app.consultant.signup

import android.view.View
import app.ui.datepicker.DatePickerHelper
import app.util.DateParser
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.AddConsultantActivity

internal class AddConsultantDobClickListener(activity: AddConsultantActivity)
    : View.OnClickListener {

    private val activity: AddConsultantActivity = activity

    override fun onClick(v: View?) {
        // Writes the picked date into ageField as "MMMM dd,yyyy", e.g. "March 05,1990". If the
        // parts don't parse, DateTime() (now) is formatted instead.
        val onDateListener =
                object : DatePickerHelper.OnDateSetListener {
                    override fun onDateSelected(
                        date: String?,
                        month: String?,
                        year: String?,
                        days: String?
                    ) {
                        // The parts are joined as year/month/day, so 1990, 03 and 05 give
                        // "1990/03/05"; the days argument is not read.
                        val parsedDate = DateParser.parseDate("$year/$month/$date")
                        activity.ageField.setText(
                            (parsedDate
                                ?: org.joda.time.DateTime()).toString("MMMM dd,yyyy")
                        )
                    }
                }

        // The picker gets type 22, the field's current text, then now and seventy years before
        // now.
        DatePickerHelper(activity,
                onDateListener, 22,
                activity.ageField.text.toString(),
                org.joda.time.DateTime(), org.joda.time.DateTime().minusYears(70), "")
    }

}
