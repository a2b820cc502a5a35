/*
 * RxJava error callback that only logs the throwable through Timber.
 */
package app.dashboard

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ErrorLogConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t)
        }
    }
