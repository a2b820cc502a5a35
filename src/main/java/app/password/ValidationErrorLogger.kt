/*
 * Logs any error from the validation stream and exposes a single shared instance for reuse.
 */
package app.password

import io.reactivex.functions.Consumer
import timber.log.Timber

class ValidationErrorLogger:Consumer<Throwable>{
    override fun accept(t: Throwable) {
        Timber.e(t)
    }

    companion object{
        val instance = ValidationErrorLogger()
    }
}
