package app.lead.addform.listeners

import android.view.View
import android.widget.TextView
import app.academy.picker.SelectListDialog
import com.zenrilin.tmf.smart_academy.presentation.lead.add_lead.AddLeadFormActivity

/**
 * Set on both the highest-education field (list type 10) and the academy field (type 4). The
 * courses depend on both, so a new choice in either clears the chosen course.
 */
class AcademyPickerClickListener(private val activity: AddLeadFormActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val input = if (v === activity.academyInput) activity.academyInput else activity.educationInput
        SelectListDialog()
            .withDatabase(activity.db)
            .show(activity.context, object : SelectListDialog.SelectionCallback {
                override fun onItemSelected(name: String, id: String) {
                    if (input.tag?.toString() != id) {
                        input.tag = id
                        activity.clearViews(arrayOf<TextView>(activity.courseInput))
                    }
                }
            }, if (input === activity.academyInput) 4 else 10, input)
    }
}
