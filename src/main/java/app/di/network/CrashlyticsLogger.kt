/*
 * Sends each error it receives to Firebase Crashlytics as a recorded non-fatal exception, so it
 * can be used as an RxJava error consumer.
 */
package app.di.network

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.functions.Consumer

object CrashlyticsLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(it)
    }
}
