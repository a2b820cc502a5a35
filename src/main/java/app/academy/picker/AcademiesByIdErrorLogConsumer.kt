/*
 * Logs each Throwable it receives at error level through Timber.
 */
package app.academy.picker

import io.reactivex.functions.Consumer
import timber.log.Timber

object AcademiesByIdErrorLogConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
    }
}
