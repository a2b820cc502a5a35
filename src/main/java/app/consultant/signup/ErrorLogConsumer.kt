/*
 * Logs each received error through Timber; a value that is not a Throwable makes the cast throw.
 */
package app.consultant.signup

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ErrorLogConsumer : Consumer<Any> {

    override fun accept(error: Any) {
        Timber.e(error as Throwable)
    }

}
