/*
 * Clears BackgroundSyncManager.syncStarted when an error arrives, just as ResetSyncOnComplete does
 * on completion, and ignores the error itself.
 */
package app.di.network

import com.zenrilin.tmf.smart_academy.di.network.BackgroundSyncManager
import io.reactivex.functions.Consumer

object ResetSyncOnError : Consumer<Throwable> {
    override fun accept(it: Throwable?) {
        BackgroundSyncManager.syncStarted = false
    }
}
