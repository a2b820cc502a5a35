package app.data.local

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity
import java.util.concurrent.Callable

class LeadsLoadCallable(val outer: LeadsScope) : Callable<List<LeadEntity>> {
    /**
     * Reads the pending leads through the lead DAO. An empty list is a valid result.
     */
    override fun call(): List<LeadEntity> {
        var leadDao = outer.repository.db.getLeadDao()
        return leadDao.getPendingLeads();
    }

}
