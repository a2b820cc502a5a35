/*
 * Drives the dashboard progress loader from a WorkManager work-info list, judging only by the last
 * entry. Work that is still running shows the loader at once. Any other state schedules a hide two
 * seconds later on the activity's main handler.
 */
package app.dashboard

import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import com.zenrilin.tmf.smart_academy.presentation.dashboard.DashboardActivity

class ProgressObserver (private val activity: DashboardActivity) : Observer<MutableList<WorkInfo>> {
        override fun onChanged(workInfos: MutableList<WorkInfo>) {
            if (workInfos.isNotEmpty()) {
                val lastInfo = workInfos.last()
                // isFinished already covers SUCCEEDED, FAILED and CANCELLED, so ENQUEUED and
                // BLOCKED are the extra states that hide, and only RUNNING reaches the else
                // branch.
                if (lastInfo.state.isFinished ||
                    lastInfo.state == WorkInfo.State.CANCELLED ||
                    lastInfo.state == WorkInfo.State.ENQUEUED ||
                    lastInfo.state == WorkInfo.State.BLOCKED
                ) {
                    activity.mainHandler.postDelayed(activity.hideProgressRunnable, 2000)
                } else {
                    try {
                        // Cancels any pending hide so that an earlier delayed post cannot close
                        // the loader while work is running; any exception here is ignored.
                        activity.mainHandler.removeCallbacks(activity.hideProgressRunnable)
                    } catch (e: Exception) {
                    }
                    activity.progressLoader?.show()
                }
            } else {
                // An empty list is handled like finished work.
                activity.mainHandler.postDelayed(activity.hideProgressRunnable, 2000)
            }
        }
    }
