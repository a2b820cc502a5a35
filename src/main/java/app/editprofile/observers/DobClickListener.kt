/*
 * Handles a click on the date-of-birth field by opening a date picker and writing the chosen date
 * back into that field as long text. The picker is seeded with the field's current text, so
 * reopening it starts from the last value shown.
 */
package app.editprofile.observers

import android.view.View
import app.ui.datepicker.DatePickerHelper
import app.util.DateParser
import com.zenrilin.tmf.smart_academy.presentation.profile.edit_profile.EditProfileActivity

class DobClickListener(private val activity: EditProfileActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        // Also hands the picker the field's current text, the current time and the time seventy
        // years earlier. The field must exist when clicked, since its text is read with a non-null
        // assertion.
        DatePickerHelper(activity, object : DatePickerHelper.OnDateSetListener {
            override fun onDateSelected(
                year: String,
                month: String,
                day: String,
                selectedDate: String
            ) {
                // Picker parts are joined as day/month/year; a null parse falls back to
                // DateTime(), now. The field then shows, e.g., "March 05,1990".
                val dobDate = DateParser.parseDate("$day/$month/$year")
                val simpleDate = (dobDate ?: org.joda.time.DateTime()).toString("MMMM dd,yyyy")
                // Only this text changes; nothing here writes the date to the profile object.
                activity.dobField?.setText(simpleDate)
            }
        }
            , 22, activity.dobField!!.text.toString(), org.joda.time.DateTime(), org.joda.time.DateTime().minusYears(70), ""
        )
    }
}
