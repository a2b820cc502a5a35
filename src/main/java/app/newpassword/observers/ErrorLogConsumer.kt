/*
 * Logs any error passed to it through Timber without rethrowing it.
 */
package app.newpassword.observers

import io.reactivex.functions.Consumer
import timber.log.Timber

object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Timber.e(t)
    }
}
