/*
 * Returns the untyped list it is given, unchanged and not copied.
 */
package app.academy.picker

import io.reactivex.functions.Function

object IdentityListMapper : Function<List<Any>, List<Any>> {
        override fun apply(list: List<Any>): List<Any> {
            return list
        }
    }
