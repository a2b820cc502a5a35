/*
 * Maps each lead to its upload via the repository as a Completable, keeping only completion or
 * error and dropping any emitted value.
 */
package app.data.local

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity
import io.reactivex.Completable
import io.reactivex.functions.Function

class LeadUploadMapper(val outer: LeadsScope) : Function<LeadEntity, Completable> {
    override fun apply(leadEntity: LeadEntity): Completable {
        return Completable.fromMaybe(outer.repository.uploadLead(leadEntity));
    }

}
