/*
 * Click handler that opens the profile screen from the dashboard: it builds the intent with the
 * activity's context and starts it from the activity.
 */
package app.dashboard

import android.content.Intent
import android.view.View
import com.zenrilin.tmf.smart_academy.presentation.dashboard.DashboardActivity
import com.zenrilin.tmf.smart_academy.presentation.profile.ProfileActivity

internal class ProfileNavigationListener (private val activity: DashboardActivity) :  View.OnClickListener {
        override fun onClick(v: View?) {
            activity.startActivity(Intent(activity.context, ProfileActivity::class.java))
        }

    }
