/*
 * Dialog button handler that dismisses its dialog whichever button fired.
 */
package app.dashboard

import android.content.DialogInterface

internal object DialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
}
