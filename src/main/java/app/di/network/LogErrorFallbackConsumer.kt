/*
 * Logs each error it receives through Timber at error level, the same as LogErrorConsumer.
 */
package app.di.network

import io.reactivex.functions.Consumer

object LogErrorFallbackConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable?) {
        timber.log.Timber.e(it)
    }
}
