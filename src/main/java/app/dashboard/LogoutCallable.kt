/*
 * Runs inside logout's flatMap: a successful or 401 response clears the local session and starts a
 * sync, and the response is returned unchanged to the subscriber.
 */
package app.dashboard

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import java.util.concurrent.Callable

class LogoutCallable(val parent: DashboardViewModel, val wrapper: NetworkWrapper<Any>) : Callable<NetworkWrapper<Any>> {
    override fun call(): NetworkWrapper<Any> {
        if (wrapper.success == true ) {
            parent.dataRepository.logout()
            parent.dataRepository.startSync()
        } else if (wrapper.status == 401) {
            parent.dataRepository.logout()
            parent.dataRepository.startSync()
        }
        return wrapper
    }
}
