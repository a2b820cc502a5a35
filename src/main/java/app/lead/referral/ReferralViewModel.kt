/*
 * View model that only carries the referrals paged-list LiveData. Because it is lateinit, it must
 * be assigned before it is first read.
 */
package app.lead.referral

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import app.auth.session.SessionController
import app.ui.base.BaseViewModel
import app.data.consultant.ConsultantReferrals

class ReferralViewModel(dataRepository: SessionController): BaseViewModel(dataRepository) {
    lateinit var referrals: LiveData<PagedList<ConsultantReferrals>>

}
