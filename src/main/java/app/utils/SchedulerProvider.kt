package app.utils

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The schedulers the app subscribes and observes on: background work on io, results on the main
 * thread.
 */
object SchedulerProvider {

    @JvmStatic
    fun io(): Scheduler = Schedulers.io()

    /**
     * The main thread. The notification worker observes on it too: Glide, which loads the
     * notification image, must be called there.
     */
    @JvmStatic
    fun ui(): Scheduler = AndroidSchedulers.mainThread()

    @JvmStatic
    fun computation(): Scheduler = Schedulers.computation()
}
