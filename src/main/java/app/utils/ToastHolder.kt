package app.utils

import android.widget.Toast

/**
 * Holds a shared toast instance.
 * */
object ToastHolder {
    /**
     * One app-wide slot. Assigning it drops the reference to the previous toast.
     */
    var toast: Toast? = null
}
