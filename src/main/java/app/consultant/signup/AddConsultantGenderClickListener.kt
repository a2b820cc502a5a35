/*
 * Opens the gender picker with selection type 2 for the gender field and stores the chosen id in
 * its tag.
 */
package app.consultant.signup

import android.view.View
import app.academy.picker.SelectListDialog
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.AddConsultantActivity

class AddConsultantGenderClickListener(private val activity: AddConsultantActivity) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        // Without a database the click does nothing. Unlike the academy picker, the tag is
        // overwritten even when the same id is picked again.
        activity.appDb?.let {
            SelectListDialog()
                .apply { withDatabase(it) }
                .show(
                    activity.context,
                    object : SelectListDialog.SelectionCallback {
                        override fun onItemSelected(name: String, id: String) {
                            activity.genderField.tag = id
                        }
                    },
                    selectionType = 2,
                    _textView = activity.genderField
                )
        }
    }
}
