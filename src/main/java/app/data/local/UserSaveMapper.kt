/*
 * Wraps a NetworkWrapper in a Maybe that runs SaveProfilesCallable on the io scheduler, so the
 * consultant save happens off the subscriber's thread and emits the same wrapper.
 */
package app.data.local

import app.utils.SchedulerProvider
import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import io.reactivex.Maybe
import io.reactivex.functions.Function

class UserSaveMapper<T : Any, R>(val wrapperAndSave: WrapperSuccessMapper<*, *>) : Function<T, R> {
  @Suppress("UNCHECKED_CAST")
  override fun apply(t: T): R  =
          (t as NetworkWrapper<*>).let {
              Maybe
                      .fromCallable(SaveProfilesCallable(this, it))
                      .subscribeOn(SchedulerProvider.io())
          } as R
}
