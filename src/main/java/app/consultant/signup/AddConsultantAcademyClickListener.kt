/*
 * Opens the academy picker when the academy field is clicked and stores the chosen academy id in
 * that field's tag. A logged-in user with a view model gets the query-based picker with selection
 * type 5, whose query value comes from AcademyIdCallable. Anyone else gets the plain picker with
 * selection type 4. Both paths need activity.appDb to be set.
 */
package app.consultant.signup

import android.view.View
import app.academy.picker.SelectListDialog
import app.utils.SchedulerProvider
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.AddConsultantActivity
import io.reactivex.Single

class AddConsultantAcademyClickListener(private val activity: AddConsultantActivity) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        val viewModel = activity.viewModel
        if (viewModel != null && viewModel.dataRepository.prefs.isLoggedIn()) {
            // The query value is computed before the dialog opens: AcademyIdCallable runs on the
            // io scheduler, and blockingGet makes this click handler wait for it, so a null result
            // leaves the query value null.
            SelectListDialog()
                .apply { withDatabase(activity.appDb!!) }
                .showWithQuery(
                    activity.context,
                    object : SelectListDialog.SelectionCallback {
                        override fun onItemSelected(name: String, id: String) {
                            // The tag only changes when a different id is chosen; picking the same
                            // academy again leaves it untouched.
                            if (activity.academyField.tag.toString() != id) {
                                activity.academyField.tag = id
                            }
                        }

                    },
                    5,
                    activity.academyField,
                    Single.fromCallable(
                        AcademyIdCallable<String>(
                            viewModel
                        )
                    )
                        .subscribeOn(SchedulerProvider.io()).blockingGet()?.value
                )
        } else {
            SelectListDialog()
                .apply { withDatabase(activity.appDb!!) }
                .show(
                    activity.context,
                    object : SelectListDialog.SelectionCallback {
                        override fun onItemSelected(name: String, id: String) {
                            if (activity.academyField.tag.toString() != id) {
                                activity.academyField.tag = id
                            }
                        }

                    },
                    4,
                    activity.academyField
                )
        }

    }
}
