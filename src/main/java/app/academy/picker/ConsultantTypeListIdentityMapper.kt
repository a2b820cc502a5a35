/*
 * Passes a consultant-type list through an Rx mapping step unchanged, as one shared object with no
 * state of its own.
 */
package app.academy.picker

import io.reactivex.functions.Function
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.ConsultantType

object ConsultantTypeListIdentityMapper : Function<List<ConsultantType>, List<ConsultantType>> {
            override fun apply(types: List<ConsultantType>): List<ConsultantType> {
                // Returns the same list instance, without copying it.
                return types;
            }
        }
