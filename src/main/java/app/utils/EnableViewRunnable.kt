/*
 * Re-enables the given view when run, and does nothing if the view is null.
 */
package app.utils

import android.view.View

class EnableViewRunnable(private val view: View?) : Runnable {
    override fun run() {
        view?.isEnabled = true
    }
}
