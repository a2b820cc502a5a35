/*
 * Returns the qualification list unchanged, so flatMapIterable can emit each loaded qualification
 * as its own item.
 */
package app.academy.picker

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.EducationQualification
import io.reactivex.functions.Function

internal object ListIdentityMapper : Function<List<EducationQualification>, List<EducationQualification>> {
  override fun apply(t: List<EducationQualification>): List<EducationQualification> {
    return t
  }
}
