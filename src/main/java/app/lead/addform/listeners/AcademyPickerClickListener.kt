package app.lead.addform.listeners

import android.view.View
import android.widget.TextView
import app.academy.picker.SelectListDialog
import com.zenrilin.tmf.smart_academy.presentation.lead.add_lead.AddLeadFormActivity

/**
 * Opens the highest-education list (type 10). The courses depend on the education, so a new
 * choice clears the chosen course.
 */
class AcademyPickerClickListener(private val activity: AddLeadFormActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        SelectListDialog()
            .withDatabase(activity.db)
            .show(activity.context, object : SelectListDialog.SelectionCallback {
                override fun onItemSelected(name: String, id: String) {
                    if (activity.educationInput.tag?.toString() != id) {
                        activity.educationInput.tag = id
                        activity.clearViews(arrayOf<TextView>(activity.courseInput))
                    }
                }
            }, 10, activity.educationInput)
    }
}
