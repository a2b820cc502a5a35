package app.data.local

import app.util.rx.AppSchedulers
import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper

class UserSaveMapper<T, R>(val wrapperAndSave: WrapperSuccessMapper<*, *>) : e0.a.t.f<T, R> {
  @Suppress("UNCHECKED_CAST")
  override fun apply(t: T): R  =
          (t as NetworkWrapper).let {
              // The save itself happens in SaveProfilesCallable, which returns the same wrapper.
              e0.a.f
                      .i(SaveProfilesCallable(this, it))
                      .q(AppSchedulers.background())
          } as R
}
