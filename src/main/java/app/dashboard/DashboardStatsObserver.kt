/*
 * Fills the dashboard's five count text views from a DashboardData update and shows each null
 * count as 0.
 */
package app.dashboard

import androidx.lifecycle.Observer
import app.dao.summary.DashboardData
import com.zenrilin.tmf.smart_academy.presentation.dashboard.DashboardActivity

class DashboardStatsObserver (private val activity: DashboardActivity) : Observer<DashboardData?> {
        override fun onChanged(data: DashboardData?) {
            // A null update leaves every view with its previous text, and any text view that is
            // null is skipped.
            if (data != null) {
                // Example: a null totalAdmissions shows "0", and 12 shows "12".
                activity.tvTotalAdmissions?.text = (data.totalAdmissions ?: 0).toString()
                activity.tvTotalConsultants?.text = (data.totalConsultant ?: 0).toString()
                activity.tvTotalReferralsBySelf?.text = (data.totalReferralsBySelf ?: 0).toString()
                activity.tvReferralsByConsultants?.text = (data.totalReferralsByConsultant ?: 0).toString()
                activity.tvTotalRegistrations?.text = (data.totalRegistrations ?: 0).toString()
            }
        }
    }
