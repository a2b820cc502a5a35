package app.data.local

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity

object ListIdentityMapper : e0.a.t.f<List<LeadEntity>, Collection<LeadEntity>> {
    /**
     * Returns the same list instance, only widening its type to Collection.
     */
    override fun apply(leadEntities: List<LeadEntity>): Collection<LeadEntity> {
        return leadEntities
    }
}
