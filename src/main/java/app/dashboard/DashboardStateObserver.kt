/*
 * Forwards each load-state change, including null, to the dashboard activity's handleLoadingState,
 * which decides what to display.
 */
package app.dashboard

import androidx.lifecycle.Observer
import app.locale.LoadState
import com.zenrilin.tmf.smart_academy.presentation.dashboard.DashboardActivity

class DashboardStateObserver (private val activity: DashboardActivity) : Observer<LoadState?> {
        override fun onChanged(state: LoadState?) {
            activity.handleLoadingState(state)
        }
    }
