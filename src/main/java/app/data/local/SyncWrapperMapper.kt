package app.data.local

class SyncWrapperMapper<T, R>(val timestampMapper: TimestampMapper<*, *>) : e0.a.t.f<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R {
        // Unchecked cast: any input other than k0.z throws ClassCastException here.
        val networkWrapper = t as k0.z
        return e0.a.u.e.a.d {
            timestampMapper.timestampSource.owner.savePaymentHistory(networkWrapper)
        }
                .f { networkWrapper } as R
    }
}
