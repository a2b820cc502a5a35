/*
 * RxJava error consumer that only logs the throwable through Timber.
 */
package consultant.signup.accountdetails

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ErrorLogObserver : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
