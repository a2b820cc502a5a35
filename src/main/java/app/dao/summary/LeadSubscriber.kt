package app.dao.summary

import io.reactivex.FlowableSubscriber
import org.reactivestreams.Subscription
import timber.log.Timber

/**
 * Only onError does work, logging the throwable. The other overrides are no-ops.
 */
class LeadSubscriber : FlowableSubscriber<Boolean> {
    override fun onComplete() {

    }

    override fun onNext(t: Boolean?) {
    }

    override fun onError(e: Throwable) {
        Timber.e(e)
    }

    override fun onSubscribe(s: Subscription) {
    }
}
