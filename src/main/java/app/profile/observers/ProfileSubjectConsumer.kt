/*
 * Posts the reference code read by ReferenceCodeCallable into the view model's backing LiveData.
 */
package app.profile.observers

import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Consumer

class ProfileSubjectConsumer(private val referenceCodeData:MutableLiveData<String>):Consumer<String?> {
    override fun accept(t: String?) {
        referenceCodeData.postValue(t)
    }
}
