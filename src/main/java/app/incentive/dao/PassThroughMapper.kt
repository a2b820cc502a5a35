package app.incentive.dao

import e0.a.i
import e0.a.t.f

// Hands the given stream back unchanged.
object PassThroughMapper : f<i<*>, i<*>> {
    /**
     * Returns the very same instance, so no new stream is built.
     */
    override fun apply(t: i<*>): i<*> {
        return t
    }

}
