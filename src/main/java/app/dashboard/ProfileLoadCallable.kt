/*
 * Posts the role and the drawer header's (name, photo) pair from a background thread; the name
 * always comes from prefs, and the photo comes from prefs only when no profile is saved.
 */
package app.dashboard

import app.util.Optional
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved
import java.util.concurrent.Callable

class ProfileLoadCallable(val parent: ProfileMapper, val profile: Optional<UserProfileSaved?>) : Callable<String> {
    override fun call(): String {
        // The role from prefs is both stored on the view model and posted to userRoleLiveData.
        val userRole = parent.viewModel.dataRepository.getPrefs().getUserRole()
        parent.viewModel.userRole = userRole
        parent.viewModel.userRoleLiveData.postValue(userRole)

        val name = parent.viewModel.dataRepository.getPrefs().getUserName()
        if (profile.value == null) {
            val photo = parent.viewModel.dataRepository.getPrefs().getPhoto()
            parent.viewModel.profileInfo.postValue(name to photo)
        } else {
            // A saved profile without a user or photo gives "", which BeneficiaryImageObserver
            // treats as no image.
            val photo = profile.value?.user?.photo ?: ""
            parent.viewModel.profileInfo.postValue(name to photo)
        }
        // The returned name is dropped by EmptyStringConsumer.
        return name
    }

}
