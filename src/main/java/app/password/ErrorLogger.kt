package app.password

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * [Consumer] to handle any error, by just logging the exception
 */
class ErrorLogger: Consumer<Throwable>{
    override fun accept(t: Throwable) {
        Timber.e(t)
    }

    companion object{
        /**
         * A single shared instance, since the logger holds no state.
         */
        val instance = ErrorLogger()
    }
}
