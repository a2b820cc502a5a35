/*
 * When called, looks up the lead's academy through the holder's database; returns null without a
 * database, and a missing lead or academy id is passed as an empty string.
 */
package app.leads.ui

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyEntity
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity
import java.util.concurrent.Callable

class AcademyLoader(private val holder: LeadViewHolder,
    private val lead: LeadEntity?) :
    Callable<AcademyEntity?> {
  override fun call(): AcademyEntity? {
    return holder.appDb
        ?.getAcademyDao()
        ?.findAcademy(lead?.academyId ?: "")
  }
}
