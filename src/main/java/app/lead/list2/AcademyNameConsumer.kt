/*
 * Runs on the UI scheduler and writes the academy's name into the holder's academy text view after
 * casting the emitted value.
 */
package app.lead.list2

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyEntity
import io.reactivex.functions.Consumer

class AcademyNameConsumer(private val holder: LeadViewHolder): Consumer<Any?> {
    override fun accept(t: Any?) {
        holder.academyText?.text = (t as AcademyEntity?)?.name
    }
}
