/*
 * Logs any failure from the academy-name lookup chain through Timber.
 */
package app.profile.observers

import io.reactivex.functions.Consumer
import timber.log.Timber

object AcademyErrorLogger:Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Timber.e(t)
    }
}
