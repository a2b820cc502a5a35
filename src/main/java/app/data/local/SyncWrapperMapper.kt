/*
 * Feeds one payment-history Response to two SaveNetworkDataRunnable actions, numbered 0 and 1,
 * then emits that same Response as a Single; nothing runs until subscription.
 */
package app.data.local

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.ConsultantPaymentHistory
import io.reactivex.Completable
import io.reactivex.functions.Function
import retrofit2.Response
import unnamed.SaveNetworkDataRunnable

class SyncWrapperMapper<T : Any, R>(val timestampMapper: TimestampMapper<*, *>) : Function<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R {
        // Unchecked cast: any input other than a retrofit2 Response throws ClassCastException here.
        val networkWrapper = t as Response<NetworkWrapper<List<ConsultantPaymentHistory?>?>>
        // andThen starts action 1 only after action 0 completes; an error in action 0 skips action
        // 1 and fails the Single.
        return Completable.fromAction(SaveNetworkDataRunnable(0, this, networkWrapper))
                .andThen(Completable.fromAction(SaveNetworkDataRunnable(1, this, networkWrapper)))
                .toSingle { networkWrapper } as R
    }
}
