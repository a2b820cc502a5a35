package app.data.academy

import com.zenrilin.tmf.smart_academy.di.repository.roomdb.AcademyEntity

abstract class AcademyLookup {

    /**
     * Looks the academy up by its id. The result is null when no academy has this id.
     */
    abstract fun findAcademy(id: String?): AcademyEntity?
}
