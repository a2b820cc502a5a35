package app.data.local

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper

class SuccessFilter<T, R>(val consumerFactory: ApiRepository.DataSync) : e0.a.t.f<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R =
            (t as NetworkWrapper).let {
                // A null success counts as failure; only then is DataSaveMapper attached.
                if (it.success == true && it.data != null) {
                    e0.a.f.j(it)
                            .g(DataSaveMapper(this))
                } else e0.a.f.j(it)
            } as R
}
