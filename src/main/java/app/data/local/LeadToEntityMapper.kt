package app.data.local

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity

class LeadToEntityMapper(val outer: LeadsScope) : e0.a.t.f<LeadEntity, e0.a.a> {
    override fun apply(leadEntity: LeadEntity): e0.a.a {
        // Builds the result from the repository's uploadLead for this single lead, one per entity.
        return e0.a.a.j(outer.repository.uploadLead(leadEntity));
    }

}
