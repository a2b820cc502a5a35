package app.data.local

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved

class AttachProfileMapper<T, R>(val wrapper: NetworkWrapper, val profile: UserProfileSaved) : e0.a.t.f<T, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R = (t as NetworkWrapper).let {
        // Mutates the shared wrapper: its data becomes the profile, replacing the earlier payload.
        wrapper.data = profile
        wrapper
    } as R


}
