package app.dashboard

import app.util.Optional
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved
import java.util.concurrent.Callable

class ProfileLoadCallable(val parent: ProfileMapper, val profile: Optional<UserProfileSaved?>) : Callable<Any> {
    override fun call(): Any {
        // The id from prefs is both stored on the view model and used as userName.
        val userId = parent.viewModel.sessionController.getPrefs().getUserId()
        parent.viewModel.userId = userId
        parent.viewModel.userName.i(userId)

        val name = parent.viewModel.sessionController.getPrefs().getName()
        // Without a saved profile the photo comes from prefs; with one, a missing photo becomes an
        // empty string.
        if (profile.value == null) {
            val photo = parent.viewModel.sessionController.getPrefs().getPhoto()
            parent.viewModel.profileInfo.i(name to photo)
        } else {
            val photo = profile.value?.user?.photo ?: ""
            parent.viewModel.profileInfo.i(name to photo)
        }
        return name
    }

}
