package app.lead.addform.listeners

import android.view.View
import app.ui.datepicker.DatePickerHelper
import com.zenrilin.tmf.smart_academy.presentation.lead.add_lead.AddLeadFormActivity

/**
 * Opens the date-of-birth picker (type 22: the last 100 years), starting at the date already in
 * the field, and writes the picked date as dd-MM-yyyy, a
 * shape DateParser reads back (its d/M/yyyy shape takes no leading zeros).
 */
class DatePickerClickListener(private val activity: AddLeadFormActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        DatePickerHelper(activity.context, object : DatePickerHelper.OnDateSetListener {
            override fun onDateSelected(
                beautifiedDay: String, beautifiedMonth: String, beautifiedYear: String, beautifiedDate: String
            ) {
                activity.dobInput.setText("$beautifiedDay-$beautifiedMonth-$beautifiedYear")
            }
        }, 22, activity.dobInput.text.toString(), null, null, "")
    }
}
