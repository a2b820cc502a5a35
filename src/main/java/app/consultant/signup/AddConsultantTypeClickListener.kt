/*
 * Opens the consultation-type picker with selection type 8 for the consultation type field and
 * puts the chosen id in its tag.
 */
package app.consultant.signup

import android.view.View
import app.academy.picker.SelectListDialog
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.AddConsultantActivity

class AddConsultantTypeClickListener(private val activity: AddConsultantActivity) :
    View.OnClickListener {

    override fun onClick(p0: View?) {
        // activity.appDb must be set before this click, because the !! throws a
        // NullPointerException when it is null.
        SelectListDialog()
            .apply { withDatabase(activity.appDb!!) }
            .show(
                activity.context,
                object : SelectListDialog.SelectionCallback {
                    override fun onItemSelected(name: String, id: String) {
                        activity.consultationTypeField.tag = id
                    }
                },
                selectionType = 8,
                _textView = activity.consultationTypeField
            )
    }
}
