package app.data.local

import app.util.Optional

class TimestampMapper<T, R>(val timestampSource: ApiRepository.PaymentHistorySync) : e0.a.t.f<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R = (t as Optional<Long>).let {
        val repository = timestampSource.owner
        // An absent timestamp is sent as 0L; the version string is fixed here.
        repository.networkApi.getConsultantPaymentHistory("1.5.4",
                repository.authToken,
                it.value ?: 0L)
                .h<Any?>(SyncWrapperMapper(this))
    } as R
}
