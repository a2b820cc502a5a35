package app.editprofile.observers

import android.content.res.Resources
import app.auth.base.BaseViewModel
import app.auth.session.SessionController
import b0.p.r
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved

class EditProfileViewModel(
    dataRepository: SessionController,
    val resources: Resources
) : BaseViewModel(dataRepository) {
    var profile: UserProfileSaved? = null
    /**
     * Keys are NAME, MOBILE, EMAIL or DOB, and a value may hold several newline-joined messages.
     */
    val errors = r<HashMap<String, String>>()
    val saved = r<Boolean?>()
}
