/*
 * Shows the no-data view when the observed flag is false and hides it when true. Nothing happens
 * if that lazily held view is null.
 */
package app.lead.referral

import android.view.View
import androidx.lifecycle.Observer
import com.zenrilin.tmf.smart_academy.presentation.lead.consultant_referrals.ConsultantReferralActivity

class ReferralVisibilityObserver(private val activity: ConsultantReferralActivity): Observer<Boolean> {
    override fun onChanged(value: Boolean) {

        val visibility = if (value) View.GONE else View.VISIBLE
        activity.noDataViewLazy.value?.visibility = visibility
    }
}
