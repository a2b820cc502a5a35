/*
 * Dialog click handler that returns the chosen place to the caller, whichever button was pressed.
 * It puts the place under the "PLACE" extra, sets RESULT_OK on the map activity and closes it.
 */
package app.lead.addform.listeners

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import com.zenrilin.tmf.smart_academy.presentation.lead.add_lead.AddLeadFormActivity
import com.zenrilin.tmf.smart_academy.presentation.lead.add_lead.FindLocationOnMapActivity

class PlaceResultClickListener(private val activity: FindLocationOnMapActivity, private val place: AddLeadFormActivity.LocalPlace): DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {

        val data = Intent().putExtra("PLACE", place)
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }
}
