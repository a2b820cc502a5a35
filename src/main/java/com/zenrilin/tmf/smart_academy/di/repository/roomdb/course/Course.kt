/*
 * Course row for the Room table Course, filled by Gson from the JSON keys named in each
 * SerializedName; academy_id is held as a String, matching the String academyId that
 * CourseDao.getCourseList takes.
 */
package com.zenrilin.tmf.smart_academy.di.repository.roomdb.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

import androidx.room.Entity

@Keep
@Entity(tableName = "Course")
data class Course(
    @SerializedName("id") val id:Int = 0,
    @SerializedName("name") val name:String?= null,
    @SerializedName("academy_id") val academy_id:String?= null,
    @SerializedName("academy_type_id") val academy_type_id:String?= null,
    @SerializedName("status") val status:String?= null
)
