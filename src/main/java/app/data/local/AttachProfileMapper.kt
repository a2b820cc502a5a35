/*
 * Checks that the emitted value is a NetworkWrapper, then discards it and returns the
 * constructor's wrapper with its data replaced by the constructor's profile; the cast throws on
 * any other type.
 */
package app.data.local

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved
import io.reactivex.functions.Function

class AttachProfileMapper<T : Any, R>(val wrapper: NetworkWrapper<UserProfileSaved>, val profile: UserProfileSaved) : Function<T, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R = (t as NetworkWrapper<*>).let {
        wrapper.data = profile
        wrapper
    } as R


}
