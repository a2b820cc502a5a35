/*
 * Logs failures of the profile save chain through Timber.
 */
package app.profile.observers

import io.reactivex.functions.Consumer
import timber.log.Timber

object SaveErrorLogger:Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Timber.e(t)
    }
}
