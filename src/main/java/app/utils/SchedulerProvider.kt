package app.utils

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The schedulers the app subscribes and observes on: background work on io, results on the main
 * thread.
 */
object SchedulerProvider {

    val ioScheduler: Scheduler
        get() = Schedulers.io()

    val mainScheduler: Scheduler
        get() = AndroidSchedulers.mainThread()

    @JvmStatic
    fun io(): Scheduler = ioScheduler

    @JvmStatic
    fun ioScheduler(): Scheduler = ioScheduler

    @JvmStatic
    fun scheduler(): Scheduler = ioScheduler

    @JvmStatic
    fun getScheduler(): Scheduler = ioScheduler

    @JvmStatic
    fun ui(): Scheduler = mainScheduler

    @JvmStatic
    fun main(): Scheduler = mainScheduler

    @JvmStatic
    fun mainThread(): Scheduler = mainScheduler

    @JvmStatic
    fun mainScheduler(): Scheduler = mainScheduler

    @JvmStatic
    fun ioToComputation(): Scheduler = Schedulers.computation()

    /** The notification image is loaded by Glide, which must be called on the main thread. */
    @JvmStatic
    fun computationToIO(): Scheduler = mainScheduler
}
