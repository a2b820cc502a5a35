package app.util

import b0.p.r
import b0.p.s

class ClearingObserver<T>(
    private val liveData: r<Any?>,
    private val observer: s<T>
) : s<T> {
    /**
     * Null values are ignored. For any other value, liveData gets null first, then the wrapped
     * observer gets the value.
     */
    override fun onChanged(value: T) {
        if (value != null) {
            liveData.l(null)
            observer.onChanged(value)
        }
    }
}
