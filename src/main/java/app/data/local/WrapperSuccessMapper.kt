/*
 * First step of the consultant-list save chain: a successful wrapper with data goes to
 * UserSaveMapper, which saves it on io; any other wrapper is emitted unsaved.
 */
package app.data.local

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import io.reactivex.Maybe
import io.reactivex.functions.Function

class WrapperSuccessMapper<T : Any, R>(val sync: ApiRepository.ConsultantListSync) : Function<T, R> {
  @Suppress("UNCHECKED_CAST")
  override fun apply(t: T): R =
          (t as NetworkWrapper<*>).let {
              if (it.success==true && it.data != null) {
                  // UserSaveMapper reaches the database through this instance's sync.
                  Maybe.just(it).flatMap(UserSaveMapper<NetworkWrapper<*>, Maybe<NetworkWrapper<*>>>(this))
              } else Maybe.just(it)
          } as R
}
