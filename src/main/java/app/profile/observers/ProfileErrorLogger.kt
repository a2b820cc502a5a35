/*
 * Logs failures of the network profile fetch through Timber.
 */
package app.profile.observers

import io.reactivex.functions.Consumer
import timber.log.Timber

object ProfileErrorLogger:Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Timber.e(t)
    }
}
