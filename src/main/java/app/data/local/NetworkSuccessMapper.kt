package app.data.local

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper

class NetworkSuccessMapper<T, R>(val consumerFactory: ApiRepository.AcademyListSync) : e0.a.t.f<T, R> {
  @Suppress("UNCHECKED_CAST")
  override fun apply(t: T): R =
          (t as NetworkWrapper).let {
              // Only success == true with non-null data reaches SaveWrapperCallable; other
              // responses skip the save.
              if (it.success==true && it.data != null) {
                  e0.a.f.i(SaveWrapperCallable(this, it))
              } else e0.a.f.j(t as NetworkWrapper)
          } as R
}
