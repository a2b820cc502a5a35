/*
 * Casts a lookup result to an academy and writes its name into the holder's academy view; a null
 * result clears the text.
 */
package app.leads.ui

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyEntity
import io.reactivex.functions.Consumer

class AcademyNameConsumer(private val holder: LeadViewHolder) : Consumer<Any?> {
  override fun accept(t: Any?) {
    val academyEntity = t as AcademyEntity?
    holder.academyView?.text = academyEntity?.name
  }
}
