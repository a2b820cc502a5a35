package app.incentive.dao

import io.reactivex.Observable
import io.reactivex.functions.Function

// Hands the given stream back unchanged.
object PassThroughMapper : Function<Observable<*>, Observable<*>> {
    /**
     * Returns the very same instance, so no new stream is built.
     */
    override fun apply(t: Observable<*>): Observable<*> {
        return t
    }

}
