package app.dao.summary

import e0.a.e
import j0.b.c

/**
 * Only b does work, logging the throwable. The other overrides are no-ops.
 */
class LeadSubscriber : e<Boolean> {
    override fun a() {

    }

    override fun f(t: Boolean?) {
    }

    override fun b(e: Throwable) {
        l0.a.a.d.c(e)
    }

    override fun g(s: c) {
    }
}
