/*
 * Logs an active-academy loading error at debug level through Timber; nothing is shown to the
 * user.
 */
package app.academy.picker

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ThrowableLogConsumer : Consumer<Throwable?> {
  override fun accept(t: Throwable?) {
    Timber.d(t)
  }
}
