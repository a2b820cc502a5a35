package app.dashboard

/**
 * Hands each throwable to Timber.e; nothing is rethrown.
 */
object DashboardErrorLogger: io.reactivex.functions.Consumer<Throwable> {

    override fun accept(t: Throwable) {
        timber.log.Timber.e(t)
    }

}
