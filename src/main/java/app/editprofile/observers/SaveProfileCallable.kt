/*
 * Writes the profile to the local user-profile table as a draft and returns true. A null profile
 * throws.
 */
package app.editprofile.observers

import java.util.concurrent.Callable

class SaveProfileCallable(private val owner: ProfileSubmitFunction) : Callable<Boolean> {
    override fun call(): Boolean {
        // The status is set before the write, so the stored row carries it.
        owner.profile?.uploadStatus = 1
        owner.viewModel.dataRepository.getPrefs().getDatabase().getUserProfileDao().saveUserProfile(owner.profile!!)
        return true
    }
}
