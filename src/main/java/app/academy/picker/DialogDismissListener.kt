/*
 * On dismiss, calls clear on the owning SelectListDialog's disposableManager and does nothing
 * else.
 */
package app.academy.picker

import android.content.DialogInterface

class DialogDismissListener(val owner: SelectListDialog) : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface?) {
            owner.disposableManager.clear()
        }
}
