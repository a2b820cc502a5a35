/*
 * Maps an education qualification to a picker row: a null name becomes empty, and the numeric id
 * as text fills both tag and id.
 */
package app.academy.picker

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.EducationQualification
import io.reactivex.functions.Function

internal object EducationItemMapper : Function<EducationQualification, ItemBean> {
  override fun apply(t: EducationQualification): ItemBean {
    return ItemBean(t.name ?: "", t.id.toString(), t.id.toString())
  }
}
