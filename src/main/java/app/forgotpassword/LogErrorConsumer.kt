package app.forgotpassword

/**
 * Logs each throwable through Timber.e without rethrowing.
 */
object LogErrorConsumer : io.reactivex.functions.Consumer<Throwable> {

    override fun accept(t: Throwable) {
        timber.log.Timber.e(t)
    }

}
