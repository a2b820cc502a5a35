/*
 * Requests consultant payment history with the auth token and the given Optional value, and sends
 * each response through SyncWrapperMapper to save it and emit it.
 */
package app.data.local

import app.util.Optional
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class TimestampMapper<T : Any, R>(val sync: ApiRepository.PaymentHistorySync) : Function<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R = (t as Optional<Long>).let {
        val repository = sync.owner
        // An empty Optional, one whose value is null, sends 0L.
        repository.networkInterface.getConsultantPaymentHistory("1.5.4",
                repository.authToken,
                it.value ?: 0L)
                .flatMapSingle(SyncWrapperMapper<Any, SingleSource<Any?>>(this))
    } as R
}
