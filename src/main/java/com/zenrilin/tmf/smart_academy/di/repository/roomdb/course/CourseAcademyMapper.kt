/*
 * Links a course to an academy by numeric ids in the Room table CourseAcademyMapper; Gson maps
 * course_id and academy_id onto courseId and academyId, which default to 0.
 */
package com.zenrilin.tmf.smart_academy.di.repository.roomdb.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

import androidx.room.Entity

@Keep
@Entity(tableName = "CourseAcademyMapper" )
data class CourseAcademyMapper(
    @SerializedName("id") val id:Int = 0,
    @SerializedName("course_id") val courseId:Int?= 0,
    @SerializedName("academy_id") val academyId:Int?= 0,
    @SerializedName("status") val status:String? = ""
)
