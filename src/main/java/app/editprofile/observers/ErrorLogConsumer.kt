/*
 * Rx error consumer that logs each received Throwable through Timber.
 */
package app.editprofile.observers

import io.reactivex.functions.Consumer

object ErrorLogConsumer : Consumer<Any> {

    override fun accept(t: Any) {
        timber.log.Timber.e(t as Throwable)
    }
}
