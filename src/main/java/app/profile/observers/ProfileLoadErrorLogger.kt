package app.profile.observers

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Logs a failed read of the cached academy names, including a missing value.
 */
object ProfileLoadErrorLogger:Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Timber.e(t)
    }
}
