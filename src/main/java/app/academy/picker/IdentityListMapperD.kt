package app.academy.picker

object IdentityListMapperD : e0.a.t.f<List<Any>, List<Any>> {
                override fun apply(list: List<Any>): List<Any> {
                    // Returns the same list instance, without copying it.
                    return list
                }
            }
