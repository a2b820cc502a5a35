package app.data.local

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper

class WrapperSuccessMapper<T, R>(val consumerFactory: ApiRepository.ConsultantListSync) : e0.a.t.f<T, R> {
  @Suppress("UNCHECKED_CAST")
  override fun apply(t: T): R =
          (t as NetworkWrapper).let {
              // A null success counts as failure; failed or empty responses skip UserSaveMapper.
              if (it.success==true && it.data != null) {
                  e0.a.f.j(it).g(UserSaveMapper<NetworkWrapper, e0.a.f<NetworkWrapper>>(this))
              } else e0.a.f.j(t as NetworkWrapper)
          } as R
}
