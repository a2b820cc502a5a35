/*
 * Builds the status filter choices from string resources and turns the selected status id and a
 * search term into a paged LiveData of leads from the lead table. The fragment sets
 * selectedStatusId and then calls getFilteredLeadPages. It stores the result in leadPages so that
 * it can later remove its observers from it.
 */
package app.leads.ui

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.auth.session.SessionController
import app.ui.base.BaseViewModel
import app.lead.status.FilterItem
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity

class LeadStatusViewModel(
    dataRepository: SessionController,
    private val resources: Resources
) : BaseViewModel(dataRepository) {
  var leadPages: LiveData<PagedList<LeadEntity>>? = null

  /**
   * Read as a status id by getFilteredLeadPages, where 0 means every status.
   */
  var selectedStatusId: Int = 0
  /**
   * Built once at construction from the filter list, giving "0", "1", "2", "8", "5", "6" in that
   * order.
   */
  var filterIds: Array<String> = getFilterItems()
      .map {
        it.id.toString()
      }
      .toTypedArray()

  fun getFilterItems(): List<FilterItem> {
    return listOf(
        FilterItem(0, resources.getString(R.string.All)),
        FilterItem(1, resources.getString(R.string.New)),
        FilterItem(2, resources.getString(R.string.open)),
        FilterItem(8, resources.getString(R.string.WALK_IN)),
        FilterItem(5, resources.getString(R.string.taking_assessment)),
        FilterItem(6, resources.getString(R.string.ready_for_admission))
    )
  }

  /**
   * Example: with selectedStatusId 8 and a null term, the query gets arrayOf("8") and "", and it
   * loads pages of 30.
   */
  fun getFilteredLeadPages(searchTerm: String?): LiveData<PagedList<LeadEntity>> {
    val statusId = selectedStatusId.toString()
    return when (statusId) {
      // Status "0" is the "All" filter, so every listed status id is queried
      "0" -> dataRepository.getPrefs().getDatabase().getLeadDao()
          .searchLeadsPaged(filterIds, searchTerm ?: "")
          .toLiveData(pageSize = 30)
      else -> dataRepository.getPrefs().getDatabase().getLeadDao()
          .searchLeadsPaged(arrayOf(statusId), searchTerm ?: "")
          .toLiveData(pageSize = 30)
    }
  }
}
