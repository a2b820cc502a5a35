/*
 * Clears the shared BackgroundSyncManager.syncStarted flag when run as an RxJava completion
 * action.
 */
package app.di.network

import com.zenrilin.tmf.smart_academy.di.network.BackgroundSyncManager
import io.reactivex.functions.Action

object ResetSyncOnComplete : Action {
    override fun run() {
        BackgroundSyncManager.syncStarted = false
    }
}
