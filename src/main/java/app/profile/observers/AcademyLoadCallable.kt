/*
 * Reads one academy row by id from the local database, wrapped in Optional so that a missing row
 * still gives a value instead of failing the Single.
 */
package app.profile.observers

import app.util.Optional
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyEntity
import java.util.concurrent.Callable

class AcademyLoadCallable(private val mapper: AcademyLookupMapper,private val academyId:String): Callable<Optional<AcademyEntity?>> {
    @Throws(Exception::class)
    override fun call(): Optional<AcademyEntity?> {
        return Optional(mapper.activity.appDb.getAcademyDao().findAcademy(academyId))
    }
}
