/*
 * When a lead's last payment is less than 15 days old, loads its recent payment history and posts
 * it, paired with the item, as a paymentHistory event. If the date is null or older, nothing is
 * posted. postValue can be called off the main thread.
 */
package app.incentive.listeners

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.IncentiveData
import io.reactivex.functions.Consumer
import org.joda.time.DateTime

class PaymentHistoryConsumer(val viewModel: IncentiveViewModel, val incentive: IncentiveData) :
    Consumer<DateTime?> {
    override fun accept(lastPaymentDateTime: DateTime?) {
        if (lastPaymentDateTime != null) {
            // A payment 3 days ago expires 12 days ahead, so the history gets posted.
            val lastExpiryDate = lastPaymentDateTime.plusDays(15)
            if (lastExpiryDate.isAfterNow) {
                // payments of this lead transaction updated within the last 15 days
                viewModel.paymentHistory.postValue(IncentiveViewModel.PairIncentiveData(incentive, viewModel.dataRepository.getPrefs().getDatabase().getIncentiveDao().queryRecentPaymentHistory(incentive.lead_txn_id)))
            }
        }
    }
}
