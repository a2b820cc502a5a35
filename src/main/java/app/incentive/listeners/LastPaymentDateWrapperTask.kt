/*
 * Parses the incentive's last payment date and wraps it in Optional, because RxJava rejects null
 * items and the date may be absent.
 */
package app.incentive.listeners

import app.util.DateParser
import app.util.Optional
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.IncentiveData
import org.joda.time.DateTime
import java.util.concurrent.Callable

class LastPaymentDateWrapperTask(incentiveViewHolder: IncentiveViewHolder, val incentive: IncentiveData) : Callable<Optional<DateTime>> {
    override fun call(): Optional<DateTime> {
        val dateTime = DateParser.parseDate(incentive.dateLastPayment)

        return Optional(dateTime)
    }
}
