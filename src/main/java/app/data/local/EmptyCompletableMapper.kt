/*
 * Maps any response body to an already completed Completable without reading the body, so only
 * completion is passed on.
 */
package app.data.local

import io.reactivex.Completable
import io.reactivex.functions.Function
import okhttp3.ResponseBody

object EmptyCompletableMapper : Function<ResponseBody, Completable> {
    override fun apply(response: ResponseBody): Completable {
        return Completable.complete();
    }

}
