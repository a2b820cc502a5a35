/*
 * Logs each reported error at error level through Timber.
 */
package app.incentive.listeners

import io.reactivex.functions.Consumer
import timber.log.Timber

object ReportErrorConsumer : Consumer<Throwable> {
    override fun accept(p0: Throwable?) {
        Timber.e(p0)
    }
}
