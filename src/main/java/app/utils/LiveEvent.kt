/*
 * LiveData that forwards each non-null value to an observer and then posts null to clear the
 * stored value; the null arrives later and is never forwarded.
 */
package app.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class LiveEvent<T> : MutableLiveData<T>() {
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer<T> { event ->
            event?.let {
                this@LiveEvent.postValue(null)
                observer.onChanged(it)
            }
        })
    }
}
