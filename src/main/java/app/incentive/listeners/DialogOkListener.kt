/*
 * Dismisses the activity's dialog, reached through the parent observer, when OK is clicked, and
 * does nothing if no dialog is showing.
 */
package app.incentive.listeners

import android.content.DialogInterface

class DialogOkListener(val parentListener: ResultDialogObserver) :
    DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        parentListener.activity.apply {
            if (dialog != null && dialog!!.isShowing) {
                dialog?.dismiss()
            }
        }
    }

}
