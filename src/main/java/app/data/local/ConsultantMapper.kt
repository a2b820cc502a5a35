package app.data.local

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.consultant.Consultant

class ConsultantMapper<T, R>(val repo: ApiRepository.ConsultantCreation, val wrapper: NetworkWrapper) : e0.a.t.f<T, R> {
    /**
     * t must be a Consultant; SaveConsultantCallable returns this mapper's wrapper, not t.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R =
            e0.a.f.i(SaveConsultantCallable(this, t as Consultant)) as R
}
