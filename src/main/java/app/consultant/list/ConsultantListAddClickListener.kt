/*
 * Opens AddConsultantActivity from the consultant list when the add control is clicked.
 */
package app.consultant.list

import android.content.Intent
import android.view.View
import com.zenrilin.tmf.smart_academy.presentation.consultant.list.ConsultantListViewActivity
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.AddConsultantActivity

class ConsultantListAddClickListener(private val activity: ConsultantListViewActivity) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        activity.startActivity(
            Intent(
                activity.context,
                AddConsultantActivity::class.java
            ).apply {
                // The TYPE key carries the fixed value TYPE_ADD_CONSULTANT, and the receiving
                // activity must read it under the same key.
                putExtra("TYPE", "TYPE_ADD_CONSULTANT")
            }
        )
    }
}
