/*
 * Sets which dashboard cards and navigation drawer items are visible from the user's role string.
 * Role "5" shows the consultant cards and menu items and hides the earnings cards. Role "6" does
 * the reverse and starts observing the release summary with a StatsTextObserver. Any other value,
 * including null, changes no visibility.
 */
package app.dashboard

import android.view.View
import androidx.lifecycle.Observer
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.presentation.dashboard.DashboardActivity

/**
 * activity is public so that StatsTextObserver can reach the activity's text views through this
 * parent.
 */
class RoleVisibilityObserver(val activity: DashboardActivity) : Observer<String?> {
        override fun onChanged(role: String?) {
            // Removing earlier release-summary observers first keeps repeated role updates from
            // stacking several StatsTextObservers; for any role but "6" the summary stays
            // unobserved.
            activity.viewModel?.releaseSummary?.removeObservers(activity)
            if (role == "5") {
                activity.cardReferralByConsultants?.visibility = View.VISIBLE
                activity.cardConsultants?.visibility = View.VISIBLE
                activity.navViewMenu?.menu?.findItem(R.id.nav_consultants)?.isVisible = true
                activity.navViewMenu?.menu?.findItem(R.id.nav_consultants_referrals)?.isVisible = true
                activity.navViewMenu?.menu?.findItem(R.id.nav_incentive)?.isVisible = false
                activity.navViewMenu?.menu?.findItem(R.id.nav_add_consultant)?.isVisible = true

                activity.cardTentativeEarnings?.visibility = View.GONE
                activity.cardAmountReleased?.visibility = View.GONE
                activity.cardAmountPending?.visibility = View.GONE
            } else if (role == "6") {
                activity.cardReferralByConsultants?.visibility = View.GONE
                activity.cardConsultants?.visibility = View.GONE
                activity.navViewMenu?.menu?.findItem(R.id.nav_consultants)?.isVisible = false
                activity.navViewMenu?.menu?.findItem(R.id.nav_consultants_referrals)?.isVisible = false
                activity.navViewMenu?.menu?.findItem(R.id.nav_incentive)?.isVisible = true
                activity.navViewMenu?.menu?.findItem(R.id.nav_add_consultant)?.isVisible = false

                activity.cardTentativeEarnings?.visibility = View.VISIBLE
                activity.cardAmountReleased?.visibility = View.VISIBLE
                // In role "6" the pending-amount card stays hidden, even though StatsTextObserver
                // still writes to its text view.
                activity.cardAmountPending?.visibility = View.GONE

                // The observation is tied to the activity's lifecycle, so it stops when the
                // activity is destroyed.
                activity.viewModel?.releaseSummary?.observe(activity,
                        StatsTextObserver(this))
            }
        }
    }
