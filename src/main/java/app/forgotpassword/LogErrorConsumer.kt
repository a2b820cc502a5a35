package app.forgotpassword

/**
 * Logs each throwable through l0.a.a.d.c without rethrowing.
 */
object LogErrorConsumer : io.reactivex.functions.Consumer<Throwable> {

    override fun accept(t: Throwable) {
        timber.log.Timber.e(t)
    }

}
