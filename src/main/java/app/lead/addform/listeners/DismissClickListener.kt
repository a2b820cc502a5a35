package app.lead.addform.listeners

import android.content.DialogInterface

/**
 * Closes the dialog and does nothing else.
 */
object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
