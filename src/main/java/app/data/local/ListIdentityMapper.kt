package app.data.local

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity
import io.reactivex.functions.Function

/**
 * Returns the same lead list instance, only widening its static type to Collection; nothing is
 * copied.
 */
object ListIdentityMapper : Function<List<LeadEntity>, Collection<LeadEntity>> {
    override fun apply(leadEntities: List<LeadEntity>): Collection<LeadEntity> {
        return leadEntities
    }
}
