package app.lead.addform.listeners

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Logs a failed save of the lead.
 */
object LeadErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Timber.e(t)
    }
}
