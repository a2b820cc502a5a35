/*
 * Logs failures of the local profile read through Timber.
 */
package app.profile.observers

import io.reactivex.functions.Consumer
import timber.log.Timber

object LoadErrorLogger:Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Timber.e(t)
    }
}
