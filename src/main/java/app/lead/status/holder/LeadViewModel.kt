/*
 * Keeps the lead screen's state for the fragment: the paged LiveData currently shown, the selected
 * phase code with 0 meaning all phases, and Resources for labels.
 */
package app.lead.status.holder

import android.content.res.Resources
import androidx.lifecycle.LiveData
import app.auth.session.SessionController
import app.ui.base.BaseViewModel
import androidx.paging.PagedList
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity

class LeadViewModel(
    dataRepository: SessionController,
    val resources: Resources
) : BaseViewModel(dataRepository) {
    var leads: LiveData<PagedList<LeadEntity>>? = null
    var selectedPhase: Int = 0
}
