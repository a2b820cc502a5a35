package app.data.local

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved

class ProfileUploadMapper<T, R>(val repo: ApiRepository.ProfileUpload) : e0.a.t.f<T, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R = (t as NetworkWrapper).let { wrapper ->
        repo.owner.db.userDao()
                .getProfile().let {

                    // Status 1: upload, then AttachProfileMapper returns this wrapper holding the
                    // stored profile.
                    if (it != null && it.uploadStatus != null && it.uploadStatus == 1) {
                        repo.owner.uploadProfile(it)
                                .k(AttachProfileMapper<NetworkWrapper, NetworkWrapper>(wrapper, it))
                    } else {
                        (wrapper.data as UserProfileSaved).also { savedProfile ->
                            savedProfile.uploadStatus = 2
                            // Otherwise the wrapper's profile, which must be UserProfileSaved, is
                            // set to 2 and saved.
                            repo.owner.db.userDao().saveProfile(savedProfile)
                        }
                        e0.a.f
                                .j(wrapper)
                    }
                }
    } as R
}
