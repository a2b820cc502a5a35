/*
 * Parses the incentive's last payment date text when called and returns the nullable DateTime that
 * DateParser yields.
 */
package app.incentive.listeners

import app.util.DateParser
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.IncentiveData
import org.joda.time.DateTime
import java.util.concurrent.Callable

class LastPaymentDateTask (viewModel: IncentiveViewModel, val incentive: IncentiveData) : Callable<DateTime?> {
    override fun call(): DateTime?{
        return DateParser.parseDate(incentive.dateLastPayment)
    }
}
