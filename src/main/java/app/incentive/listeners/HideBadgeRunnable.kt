/*
 * Hides the info icon of the error consumer's row holder.
 */
package app.incentive.listeners

import android.view.View

class HideBadgeRunnable(private val errorConsumer: HolderErrorConsumer) : Runnable {
    override fun run() {
        errorConsumer.holder.infoIcon?.visibility = View.GONE
    }

}
