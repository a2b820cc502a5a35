/*
 * Predicate that is true only for non-empty lead lists, so an empty list is filtered out.
 */
package app.data.local

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity
import io.reactivex.functions.Predicate

object NonEmptyPredicate : Predicate<List<LeadEntity>> {
    override fun test(leadEntities: List<LeadEntity>): Boolean {
        return leadEntities.isNotEmpty();
    }

}
