/*
 * Writes the release-summary earnings into three text views through its parent's activity and
 * formats each number with the default-locale NumberFormat.
 */
package app.dashboard

import androidx.lifecycle.Observer
import app.dao.summary.Earnings
import java.text.NumberFormat

class StatsTextObserver (private val parent: RoleVisibilityObserver) : Observer<Earnings?> {
        override fun onChanged(earnings: Earnings?) {
            if (earnings != null) {
                parent.activity.tvTentativeEarnings?.text = NumberFormat.getInstance().format((earnings.tentative_amount))
                parent.activity.tvAmountReleased?.text = NumberFormat.getInstance().format((earnings.amount_released))
                // Pending is tentative minus released; for example 1500 and 400 give "1,100" in an
                // English locale. A null update leaves all three texts unchanged.
                parent.activity.tvAmountPending?.text = NumberFormat.getInstance().format((earnings.tentative_amount - earnings.amount_released))
            }
        }
    }
