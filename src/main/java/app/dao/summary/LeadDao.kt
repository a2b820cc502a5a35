package app.dao.summary

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity

@Dao
abstract class LeadDao {

    /**
     * REPLACE deletes any conflicting row and then inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun upsertLeads(lead: List<LeadEntity>)

    @Query("select * from LeadEntity where txn_id=:txnId limit 1")
    abstract fun getLead(txnId: String): LeadEntity?

    @Insert(onConflict = OnConflictStrategy.ROLLBACK)
    abstract fun insertLead(lead: LeadEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateLeads(lead: LeadEntity)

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
     * The paged source is invalidated when any of these three tables changes.
     */
    @RawQuery(
        observedEntities = [
            LeadEntity::class,
            AcademyEntity::class,
            CourseEntityTable::class
        ]
    )
    abstract fun searchLeadsPaged(
        userId: Array<String>,
        query: String
    ): DataSource.Factory<Int, LeadEntity>
}
