package com.zenrilin.tmf.smart_academy.di.repository.roomdb.course

import androidx.annotation.Keep

import androidx.room.Entity

/**
 * Unlike the other entities this is a plain class, so equality is by reference and there is no
 * copy().
 */
@Keep
@Entity(tableName = "CourseEligibility")
class CourseEligibility(
    @j.e.d.z.b("id") val id:Int = 0,
    @j.e.d.z.b("course_id") val courseId:Int?= null,
    @j.e.d.z.b("educational_qualification_id") val educationalQualificationId:Int?= null,
    @j.e.d.z.b("age") val age:Int?= null,
    @j.e.d.z.b("status") val status:String?= null
)
