/*
 * Guards the course picker: it reads the academy and education ids from the fields' tags, toasts
 * whichever is missing, and opens the filtered list only when both are set.
 */
package app.lead.addform.listeners

import android.view.View
import android.widget.Toast
import app.academy.picker.SelectListDialog
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.presentation.lead.add_lead.AddLeadFormActivity

/**
 * Opens the course list (type 11) for the chosen academy (query), date of birth (secondaryText)
 * and highest education (tertiaryText). The academy and the education must be chosen first.
 */
class RequiredSelectClickListener(private val activity: AddLeadFormActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val academyId = activity.academyInput.tag?.toString()
        val educationId = activity.educationInput.tag?.toString()
        when {
            // The academy is checked first, so when both tags are empty only the academy toast
            // shows; an empty tag counts as missing, the same as null.
            academyId.isNullOrEmpty() ->
                Toast.makeText(activity.context, R.string.select_academy_first, Toast.LENGTH_SHORT).show()
            educationId.isNullOrEmpty() ->
                Toast.makeText(activity.context, R.string.select_highest_education_first, Toast.LENGTH_SHORT).show()
            else -> SelectListDialog()
                .withDatabase(activity.db)
                .apply {
                    // The date of birth is passed as the field's text without any check, so an
                    // empty field is passed on as empty.
                    secondaryText = activity.dobInput.text.toString()
                    tertiaryText = educationId
                }
                .showWithQuery(activity.context, object : SelectListDialog.SelectionCallback {
                    override fun onItemSelected(name: String, id: String) {
                        activity.courseInput.tag = id
                    }
                }, 11, activity.courseInput, academyId)
        }
    }
}
