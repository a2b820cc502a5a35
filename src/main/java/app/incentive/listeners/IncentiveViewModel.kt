/*
 * Keeps the incentive list filters, a date range and a course id, and rebuilds the paged incentive
 * query whenever either setter runs. Unset filters go to the query as null. Each call replaces
 * incentiveList with a new LiveData, so observers must observe the new one to see the filtered
 * results.
 */
package app.incentive.listeners

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import androidx.paging.toLiveData
import app.ui.base.BaseViewModel
import app.auth.session.SessionController
import app.lead.status.FilterItem
import app.utils.LiveEvent
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.ConsultantPaymentHistory
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.IncentiveData
import org.joda.time.DateTime

class IncentiveViewModel constructor(dataRepository: SessionController, val resources: Resources) : BaseViewModel(dataRepository) {


    var incentiveList: LiveData<PagedList<IncentiveData>>? = null
    /**
     * Exposed to Java as a plain field, with no generated getter or setter.
     */
    @JvmField
    var courseId: Long? = null
    var startDate: DateTime? = null
    var endDate: DateTime? = null
    val courses = MutableLiveData<List<FilterItem>>()
    val paymentHistory = LiveEvent<PairIncentiveData>()

    fun setDateRange(startDate: DateTime?, endDate: DateTime?) {
        this.startDate = startDate
        this.endDate = endDate
        // Dates go to the query as year-month-day text, and pages load 20 items at a time.
        incentiveList = dataRepository.getPrefs().getDatabase().getIncentiveDao().queryIncentiveData(startDate?.toString("yyyy-MM-dd"), endDate?.toString("yyyy-MM-dd"), courseId?.toString()).toLiveData(20)
    }

    fun setCourseId(courseId: Long?) {
        this.courseId = courseId
        incentiveList = dataRepository.getPrefs().getDatabase().getIncentiveDao().queryIncentiveData(startDate?.toString("yyyy-MM-dd"), endDate?.toString("yyyy-MM-dd"), courseId?.toString()).toLiveData(20)
    }


    /**
     * Pairs an item with its recent payment history for the paymentHistory event.
     */
    data class PairIncentiveData(val incentiveData: IncentiveData, val list: List<ConsultantPaymentHistory>)
}
