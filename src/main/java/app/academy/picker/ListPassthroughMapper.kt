/*
 * Returns the academy list unchanged, so flatMapIterable can emit its academies one by one for
 * types 4 and 5.
 */
package app.academy.picker

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyEntity
import io.reactivex.functions.Function

internal object ListPassthroughMapper : Function<List<AcademyEntity>, List<AcademyEntity>> {
  override fun apply(t: List<AcademyEntity>): List<AcademyEntity> {
    return t
  }
}
