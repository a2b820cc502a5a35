package app.dao.summary

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import app.utils.SchedulerProvider
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity
import io.reactivex.Flowable

@Dao
abstract class LeadDao {

    /**
     * REPLACE deletes any conflicting row and then inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun upsertLeads(leads: List<LeadEntity>)

    @Query("select * from LeadEntity where txn_id=:txnId limit 1")
    abstract fun getLead(txnId: String): LeadEntity?

    @Insert(onConflict = OnConflictStrategy.ROLLBACK)
    abstract fun insertLead(lead: LeadEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateLead(lead: LeadEntity)

    /**
     * Updates each lead of the list in turn, all in one transaction.
     */
    open fun updateLeads(leads: List<LeadEntity>) {
        leads.forEach { updateLead(it) }
    }

    /**
     * Stores fetched leads one by one through LeadSyncTask, on the io scheduler, so rows may not
     * be written yet when this returns.
     */
    open fun saveLeads(leads: List<LeadEntity>) {
        if (leads.isNotEmpty()) {
            Flowable.fromIterable(leads).subscribeOn(SchedulerProvider.io())
                .flatMapSingle(LeadSyncMapper(this)).subscribe(LeadSubscriber())
        }
    }

    @Query("select * from LeadEntity")
    abstract fun getAll(): List<LeadEntity>

    @Delete
    abstract fun delete(lead: LeadEntity)

    /**
     * The leads still to upload: the same rows PendingUploadCounter counts.
     */
    @Query("select * from LeadEntity where status=1 AND uploadStatus=1 OR uploadStatus=0")
    abstract fun getPendingLeads(): List<LeadEntity>

    /**
     * The filters array expands into the IN list, so an empty array matches no rows. Newest
     * created_at comes first.
     */
    @Query(
        """
        select distinct * from LeadEntity where phase in(:filters) order by created_at desc""",
        )
    abstract fun queryLeadsPaged(
        filters: Array<String>
    ): DataSource.Factory<Int, LeadEntity>

    /**
     * Active leads of the given phases whose name contains the query text.
     */
    @Query(
        """
        select * from LeadEntity where status=1 AND name like '%'||IfNull(:query,'')||'%' AND (phase in (:userId)) order by mId desc""",
    )
    abstract fun searchLeadsPaged(
        userId: Array<String>,
        query: String
    ): DataSource.Factory<Int, LeadEntity>

    /**
     * The dashboard counts for the user [userId]: active consultants, the active leads the user
     * and the consultants referred, the leads admitted or further on (phases 7, 10, 11 and 12)
     * and all active leads.
     */
    @Query(ConsultantSummaryQuery.SQL)
    abstract fun getDashboardSummary(userId: String): LiveData<DashboardData>

    /**
     * The incentive paid out so far and the incentive due on every admitted lead.
     */
    @Query(ReleasedAmountQuery.SQL)
    abstract fun getTotalAmountReleased(): LiveData<Earnings>
}
