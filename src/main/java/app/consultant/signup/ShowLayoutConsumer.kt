/*
 * Ignores the value and posts a RevealLayoutRunnable to the main looper, so the reveal runs on the
 * UI thread whichever thread calls accept.
 */
package app.consultant.signup

import android.os.Handler
import android.os.Looper
import io.reactivex.functions.Consumer
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.AddConsultantActivity

internal class ShowLayoutConsumer<T>(private var activity : AddConsultantActivity) : Consumer<T> {

    override fun accept(value: T) {
        Handler(Looper.getMainLooper()).post(RevealLayoutRunnable(activity))
    }

}
