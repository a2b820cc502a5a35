package app.forgotpassword

/**
 * Hands each throwable to Timber.e; nothing is rethrown.
 */
object ForgotErrorLogger : io.reactivex.functions.Consumer<Throwable> {

    override fun accept(t: Throwable) {
        timber.log.Timber.e(t)
    }

}
