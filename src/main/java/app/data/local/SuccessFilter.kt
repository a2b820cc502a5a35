/*
 * Passes a successful NetworkWrapper with data on to DataSaveMapper inside a Maybe; any other
 * wrapper, including one whose success is null, is re-emitted unchanged.
 */
package app.data.local

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import io.reactivex.Maybe
import io.reactivex.functions.Function

class SuccessFilter<T : Any, R>(val sync: ApiRepository.CourseEligibilitySync) : Function<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R =
            (t as NetworkWrapper<*>).let {
                if (it.success == true && it.data != null) {
                    Maybe.just(it)
                            .flatMap(DataSaveMapper(this))
                } else Maybe.just(it)
            } as R
}
