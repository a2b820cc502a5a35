/*
 * Stores the profile in the local database with uploadStatus set to 1 and returns true. A null
 * savedProfile makes the call throw at the save.
 */
package app.profile.observers

import java.util.concurrent.Callable

class SaveProfileCallable( private val parent: UploadProfileMapper): Callable<Boolean> {
    @Throws(Exception::class)
    override fun call(): Boolean {
        parent.savedProfile?.uploadStatus = 1
        parent.viewModel.dataRepository.prefs.database.userProfileDao.saveUserProfile(parent.savedProfile!!)
        return true
    }
}
