package app.dashboard

/**
 * Same as DashboardErrorLogger: each throwable goes to Timber.e, and nothing is rethrown.
 */
object ErrorLogger : io.reactivex.functions.Consumer<Throwable> {

    override fun accept(t: Throwable) {
        timber.log.Timber.e(t)
    }

}
