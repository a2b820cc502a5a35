/*
 * Decides how to finish a profile upload from the locally stored profile, read synchronously on
 * the calling thread. A stored profile with uploadStatus 1 is sent through saveUserProfile, and
 * AttachProfileMapper puts it into the incoming wrapper. Otherwise the wrapper's own profile is
 * marked 2 and saved locally before the wrapper is emitted.
 */
package app.data.local

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved
import io.reactivex.Maybe
import io.reactivex.functions.Function

class ProfileUploadMapper<T : Any, R>(val upload: ApiRepository.ProfileUpload) : Function<T, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R = (t as NetworkWrapper<UserProfileSaved>).let { wrapper ->
        upload.owner.db.getUserProfileDao()
                .getUserProfile().let {

                    // A missing profile, a null status or any value other than 1 takes the else
                    // branch.
                    if (it != null && it.uploadStatus != null && it.uploadStatus == 1) {
                        upload.owner.saveUserProfile(it)
                                .map(AttachProfileMapper<NetworkWrapper<Any>, NetworkWrapper<UserProfileSaved>>(wrapper, it))
                    } else {
                        (wrapper.data as UserProfileSaved).also { savedProfile ->
                            savedProfile.uploadStatus = 2
                            // wrapper.data must be a non-null UserProfileSaved here or the cast
                            // throws.
                            upload.owner.db.getUserProfileDao().saveUserProfile(savedProfile)
                        }
                        Maybe
                                .just(wrapper)
                    }
                }
    } as R
}
