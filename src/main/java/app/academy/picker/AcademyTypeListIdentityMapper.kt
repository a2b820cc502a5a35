/*
 * Returns the given AcademyType list unchanged, so it can fill an RxJava Function step without
 * altering data.
 */
package app.academy.picker

import io.reactivex.functions.Function
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyType

object AcademyTypeListIdentityMapper : Function<List<AcademyType>, List<AcademyType>> {
            override fun apply(list: List<AcademyType>): List<AcademyType> {
                return list
            }
        }
