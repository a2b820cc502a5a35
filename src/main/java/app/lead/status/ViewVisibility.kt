/*
 * Toggle views between VISIBLE and GONE; GONE frees layout space.
 */
package app.lead.status

import android.view.View

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}
