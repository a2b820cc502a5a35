package app.lead.addform.listeners

import android.view.View
import app.academy.picker.SelectListDialog
import com.zenrilin.tmf.smart_academy.presentation.lead.add_lead.AddLeadFormActivity

/**
 * Opens the gender list (type 2); the label goes into the field and the id into its tag.
 */
class GenderPickerClickListener(private val activity: AddLeadFormActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        SelectListDialog()
            .withDatabase(activity.db)
            .show(activity.context, object : SelectListDialog.SelectionCallback {
                override fun onItemSelected(name: String, id: String) {
                    activity.genderInput.tag = id
                }
            }, 2, activity.genderInput)
    }
}
