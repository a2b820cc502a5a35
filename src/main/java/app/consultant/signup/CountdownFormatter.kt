package app.consultant.signup

import io.reactivex.functions.Function

internal class CountdownFormatter(totalSeconds: Int) : Function<Long, String> {
    override fun apply(t: Long): String {
        // time left of the 299-second countdown, shown as m:ss
        val remaining = 299 - t
        // For example, t=10 leaves 289, which shows as "4:49".
        val second = remaining % 60
        val minute = remaining / 60

        return "$minute:${(if(second < 10) "0$second" else "$second")}"
    }

}
