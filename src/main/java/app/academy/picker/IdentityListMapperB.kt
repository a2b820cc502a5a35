package app.academy.picker

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyType

object IdentityListMapperB : e0.a.t.f<List<AcademyType>, List<AcademyType>> {
            override fun apply(list: List<AcademyType>): List<AcademyType> {
                // Returns the same list instance, without copying it.
                return list
            }
        }
