package app.profile.observers

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Logs a failed read of the saved reference code, including a missing value.
 */
object ReferenceCodeErrorLogger:Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Timber.e(t)
    }
}
