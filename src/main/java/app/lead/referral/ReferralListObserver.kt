/*
 * Passes each new paged list of consultant referrals from the observed LiveData straight to the
 * activity's referral adapter through submitList.
 */
package app.lead.referral

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import app.data.consultant.ConsultantReferrals
import com.zenrilin.tmf.smart_academy.presentation.lead.consultant_referrals.ConsultantReferralActivity

class ReferralListObserver(private val activity: ConsultantReferralActivity): Observer<PagedList<ConsultantReferrals>> {
    override fun onChanged(list: PagedList<ConsultantReferrals>) {

        activity.referralAdapter.submitList(list)
    }
}
