package app.lead.addform.listeners

import android.view.View
import android.widget.TextView
import app.academy.picker.SelectListDialog
import com.zenrilin.tmf.smart_academy.presentation.lead.add_lead.AddLeadFormActivity

/**
 * Opens the academy list (type 4). The courses depend on the academy, so a new choice clears the
 * chosen course.
 */
class AcademyChangeClickListener(private val activity: AddLeadFormActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        SelectListDialog()
            .withDatabase(activity.db)
            .show(activity.context, object : SelectListDialog.SelectionCallback {
                override fun onItemSelected(name: String, id: String) {
                    if (activity.academyInput.tag?.toString() != id) {
                        activity.academyInput.tag = id
                        activity.clearViews(arrayOf<TextView>(activity.courseInput))
                    }
                }
            }, 4, activity.academyInput)
    }
}
