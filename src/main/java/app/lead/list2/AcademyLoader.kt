/*
 * Queries the academy record for one lead on whichever scheduler subscribes to it. As a Maybe
 * source, it completes without a value when the query returns null. A null lead or academyId is
 * passed on as an empty id.
 */
package app.lead.list2

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyEntity
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity
import java.util.concurrent.Callable

class AcademyLoader(private val holder: LeadViewHolder,
                    private val entity: LeadEntity?
): Callable<AcademyEntity?> {
    override fun call(): AcademyEntity? {
        return holder.db.getAcademyDao().findAcademy(entity?.academyId.orEmpty())
    }
}
