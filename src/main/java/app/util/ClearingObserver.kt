/*
 * Forwards each non-null value once, then resets the LiveData to null so it is not delivered
 * again; that null is skipped.
 */
package app.util

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class ClearingObserver<T>(
    private val liveData: MutableLiveData<Any?>,
    private val observer: Observer<T>
) : Observer<T> {
    override fun onChanged(value: T) {
        if (value != null) {
            liveData.setValue(null)
            observer.onChanged(value)
        }
    }
}
