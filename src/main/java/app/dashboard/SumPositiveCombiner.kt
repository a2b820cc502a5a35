/*
 * Reports whether two Int counts sum above zero; for example, 0 and 2 give true.
 */
package app.dashboard

import io.reactivex.functions.BiFunction

object SumPositiveCombiner : BiFunction<Int, Int, Boolean> {

    override fun apply(t1: Int, t2: Int): Boolean {
        return (t2 + t1) > 0
    }

}
