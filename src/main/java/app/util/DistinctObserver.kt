package app.util

import b0.p.s

class DistinctObserver<T>(private val observer: s<T>,
                          private var lastValue: T?) : s<T> {
    /**
     * Forwards only non-null values that differ from the last forwarded one. lastValue starts as
     * the constructor argument.
     */
    override fun onChanged(t: T?) {
        synchronized(observer) {
            if (t != null && lastValue != t) {
                lastValue = t
                observer.onChanged(t)
            }
        }
    }
}
