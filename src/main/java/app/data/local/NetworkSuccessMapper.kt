/*
 * Maps a NetworkWrapper to a Maybe: only a successful wrapper with data is saved via
 * SaveWrapperCallable on subscription; any other wrapper is re-emitted unchanged.
 */
package app.data.local

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import io.reactivex.Maybe
import io.reactivex.functions.Function

class NetworkSuccessMapper<T : Any, R>(val sync: ApiRepository.AcademyListSync) : Function<T, R> {
  @Suppress("UNCHECKED_CAST")
  override fun apply(t: T): R =
          (t as NetworkWrapper<*>).let {
              // success is a nullable Boolean, so null counts the same as false.
              if (it.success==true && it.data != null) {
                  Maybe.fromCallable(SaveWrapperCallable(this, it))
              } else Maybe.just(it)
          } as R
}
