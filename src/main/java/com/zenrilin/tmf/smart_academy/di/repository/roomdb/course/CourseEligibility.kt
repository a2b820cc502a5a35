/*
 * Eligibility row pairing a course with an educational qualification id and an age, stored in Room
 * and read from JSON by Gson; as a plain class rather than a data class, it has no generated
 * equals, hashCode or copy.
 */
package com.zenrilin.tmf.smart_academy.di.repository.roomdb.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

import androidx.room.Entity

@Keep
@Entity(tableName = "CourseEligibility")
class CourseEligibility(
    @SerializedName("id") val id:Int = 0,
    @SerializedName("course_id") val courseId:Int?= null,
    @SerializedName("educational_qualification_id") val educationalQualificationId:Int?= null,
    @SerializedName("age") val age:Int?= null,
    @SerializedName("status") val status:String?= null
)
