/*
 * Shows a row's info icon while its last payment date plus 15 days is still in the future, and
 * hides it when that time has passed or no date is present.
 */
package app.incentive.listeners

import android.view.View
import app.util.Optional
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.IncentiveData
import io.reactivex.functions.Consumer
import org.joda.time.DateTime

class ExpiryBadgeConsumer(val holder: IncentiveViewHolder, incentive: IncentiveData) :
    Consumer<Optional<DateTime>> {
    override fun accept(lastPaymentDateTime: Optional<DateTime>) {
        val calculationDate = lastPaymentDateTime.value
        if (calculationDate != null) {
            // A payment 10 days ago gives an expiry 5 days ahead, so the icon shows; a payment 20
            // days ago hides it.
            val lastExpiryDate = calculationDate.plusDays(15)
            if (lastExpiryDate.isAfterNow) {
                holder.infoIcon?.visibility = View.VISIBLE
            } else {
                holder.infoIcon?.visibility = View.GONE
            }

        } else {
            holder.infoIcon?.visibility = View.GONE
        }

    }
}
