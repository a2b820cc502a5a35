/*
 * Turns an emitted Consultant into a Maybe whose SaveConsultantCallable inserts it on subscription
 * and then emits the constructor's wrapper, not the consultant, so nothing is written until
 * subscribed.
 */
package app.data.local

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.consultant.Consultant
import io.reactivex.Maybe
import io.reactivex.functions.Function

class ConsultantMapper<T : Any, R>(val creation: ApiRepository.ConsultantCreation, val wrapper: NetworkWrapper<Any>) : Function<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R =
            Maybe.fromCallable(SaveConsultantCallable(this, t as Consultant)) as R
}
