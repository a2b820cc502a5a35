/*
 * Forwards only non-null values that differ by equals from the last one forwarded; a value equal
 * to the constructor's lastValue is suppressed as well.
 */
package app.util

import androidx.lifecycle.Observer

class DistinctObserver<T>(private val observer: Observer<T>,
                          private var lastValue: T?) : Observer<T> {
    override fun onChanged(value: T?) {
        synchronized(observer) {
            if (value != null && lastValue != value) {
                lastValue = value
                observer.onChanged(value)
            }
        }
    }
}
