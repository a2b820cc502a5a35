package com.zenrilin.tmf.smart_academy.di.repository.roomdb

import androidx.room.Dao
import app.data.academy.AcademyLookup

/**
 * Academies, academy types, education qualifications and consultant types. saveAcademies and
 * saveAcademyTypes write only the rows that differ from the stored ones; the other saves replace
 * the rows with the same id.
 */
@Dao
abstract class AcademyDao : AcademyLookup() {

    abstract fun saveAcademies(academies: List<AcademyEntity>)

    abstract fun saveAcademyTypes(academyTypes: List<AcademyType>)

    abstract fun saveEducationQualifications(list: List<EducationQualification>)

    abstract fun saveConsultantTypes(list: List<ConsultantType>)
}
