package app.util

import androidx.lifecycle.Observer

class DistinctObserver<T>(private val observer: Observer<T>,
                          private var lastValue: T?) : Observer<T> {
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
