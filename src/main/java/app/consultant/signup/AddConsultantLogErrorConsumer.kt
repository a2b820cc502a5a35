package app.consultant.signup

import io.reactivex.functions.Consumer
import timber.log.Timber

object AddConsultantLogErrorConsumer : Consumer<Throwable> {

    /**
     * Consume the given value.
     *
     * @param t the value
     * @throws Exception on error
     */
    override fun accept(t: Throwable) {
        // This only logs; nothing is shown to the user.
        Timber.e(t)
    }
}
