/*
 * Logs every Throwable passed to accept at error level via Timber.
 */
package app.academy.picker

import io.reactivex.functions.Consumer
import timber.log.Timber

object AcademyTypeErrorLogConsumer : Consumer<Throwable> {
            override fun accept(th: Throwable) {
                Timber.e(th)
            }
        }
