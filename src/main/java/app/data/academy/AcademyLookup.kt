/*
 * Declares a lookup contract returning the AcademyEntity for a given name.
 */
package app.data.academy

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyEntity

abstract class AcademyLookup {

    abstract fun findAcademy(name: String): AcademyEntity
}
