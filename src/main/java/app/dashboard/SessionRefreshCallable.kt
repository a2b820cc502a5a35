package app.dashboard

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper
import java.util.concurrent.Callable

class SessionRefreshCallable(val parent: DashboardViewModel, val wrapper: NetworkWrapper) : Callable<NetworkWrapper> {
    override fun call(): NetworkWrapper {
        // Success and 401 both log out and then start sync, in that order; other statuses pass
        // through untouched.
        if (wrapper.success == true ) {
            parent.sessionController.logout()
            parent.sessionController.startSync()
        } else if (wrapper.status == 401) {
            parent.sessionController.logout()
            parent.sessionController.startSync()
        }
        return wrapper
    }
}
