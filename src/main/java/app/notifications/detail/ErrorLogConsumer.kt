package app.notifications.detail

import e0.a.t.d

/**
 * Holds no state, so one shared instance serves every subscription.
 */
object ErrorLogConsumer : d<Throwable> {
    override fun a(t: Throwable?) {
        l0.a.a.d.c(t)
    }
}
