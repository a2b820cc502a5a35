/*
 * Holds the edit-profile screen's state. Observers post into these LiveData fields from Rx
 * callbacks, and the activity reads them.
 */
package app.editprofile.observers

import android.content.res.Resources
import app.ui.base.BaseViewModel
import app.auth.session.SessionController
import androidx.lifecycle.MutableLiveData
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved

class EditProfileViewModel(
    dataRepository: SessionController,
    val resources: Resources
) : BaseViewModel(dataRepository) {
    var profile: UserProfileSaved? = null
    /**
     * Keys are "NAME", "MOBILE", "EMAIL" and "DOB", the only keys FieldErrorsObserver acts on.
     */
    val errors = MutableLiveData<HashMap<String, String>>()
    /**
     * true means the server accepted the profile; false means it was kept as a local draft.
     */
    val saved = MutableLiveData<Boolean>()
    val toastResource = MutableLiveData<Int>()
}
