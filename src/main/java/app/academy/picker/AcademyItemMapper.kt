/*
 * Turns an academy into a picker row: a null name becomes empty, and the academy id fills both tag
 * and id.
 */
package app.academy.picker

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyEntity
import io.reactivex.functions.Function

internal object AcademyItemMapper : Function<AcademyEntity, ItemBean> {
  override fun apply(t: AcademyEntity): ItemBean {
    return ItemBean(t.name ?: "", t.id, t.id)
  }
}
