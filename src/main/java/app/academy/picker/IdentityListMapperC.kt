package app.academy.picker

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.ConsultantType

object IdentityListMapperC : e0.a.t.f<List<ConsultantType>, List<ConsultantType>> {
            override fun apply(types: List<ConsultantType>): List<ConsultantType> {
                // Returns the same list instance, without copying it.
                return types;
            }
        }
