/*
 * Maps phase codes 1 to 12 to string resource ids; any other code returns 0, which callers must
 * check before using it as a resource.
 */
package app.locale

import com.zenrilin.tmf.smart_academy.R

fun getPhaseLabel(phase: String): Int {
    return when (phase) {
        "1" -> R.string.New
        "2" -> R.string.open
        "3" -> R.string.NOT_INTERESTED
        "4" -> R.string.IRREVERENT
        "5" -> R.string.taking_assessment
        "6" -> R.string.ready_for_admission
        "7" -> R.string.ADMITTED
        "8" -> R.string.WALK_IN
        "9" -> R.string.REJECTED
        "10" -> R.string.ojt
        "11" -> R.string.placed
        "12" -> R.string.graduated
        else -> 0
    }
}

object PhaseLabels {
    /**
     * The fully qualified name reaches the top-level function; an unqualified call would recurse
     * into this method.
     */
    fun getPhaseLabel(phase: String): Int = app.locale.getPhaseLabel(phase)
}
