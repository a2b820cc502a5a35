package app.lead.addform.listeners

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity
import java.util.concurrent.Callable

/**
 * Supplies the lead built from the form to the save chain.
 */
class LeadRequestMapper<T>(private val lead: LeadEntity) : Callable<LeadEntity> {
    override fun call(): LeadEntity {
        return lead
    }
}
