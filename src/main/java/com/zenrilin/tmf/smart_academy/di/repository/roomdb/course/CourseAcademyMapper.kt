package com.zenrilin.tmf.smart_academy.di.repository.roomdb.course

import androidx.annotation.Keep

import androidx.room.Entity

/**
 * The ids are nullable but default to 0, and status defaults to "" rather than null.
 */
@Keep
@Entity(tableName = "CourseAcademyMapper" )
data class CourseAcademyMapper(
    @j.e.d.z.b("id") val id:Int = 0,
    @j.e.d.z.b("course_id") val courseId:Int?= 0,
    @j.e.d.z.b("academy_id") val academyId:Int?= 0,
    @j.e.d.z.b("status") val status:String? = ""
)
