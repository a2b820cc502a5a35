/*
 * RxJava Consumer that logs each throwable it receives through Timber at error level.
 */
package app.notifications.detail

import io.reactivex.functions.Consumer

object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        timber.log.Timber.e(t)
    }
}
