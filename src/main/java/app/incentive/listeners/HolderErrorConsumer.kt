/*
 * When the payment-date lookup for a row fails, hides that row's info icon and logs the error.
 */
package app.incentive.listeners

import android.os.Handler
import android.os.Looper
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.IncentiveData
import io.reactivex.functions.Consumer
import timber.log.Timber

class HolderErrorConsumer(val holder: IncentiveViewHolder, incentive: IncentiveData) :
    Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        /**
         * Must be on main thread for UI changes
         */
        Handler(Looper.getMainLooper()).post(HideBadgeRunnable(this))

        // Logging runs at once on the calling thread, before the posted hide executes.
        Timber.e(t)
    }
}
