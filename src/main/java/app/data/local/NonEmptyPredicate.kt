package app.data.local

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity

object NonEmptyPredicate : e0.a.t.g<List<LeadEntity>> {
    /**
     * Rejects an empty lead list, so later steps never receive one.
     */
    override fun a(leadEntities: List<LeadEntity>): Boolean {
        return leadEntities.isNotEmpty();
    }

}
