/*
 * Logs a course-loading error at debug level through Timber.
 */
package app.academy.picker

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ErrorLogConsumer : Consumer<Throwable?> {
  override fun accept(t: Throwable?) {
    Timber.d(t)
  }
}
