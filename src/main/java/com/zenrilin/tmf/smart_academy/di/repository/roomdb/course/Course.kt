package com.zenrilin.tmf.smart_academy.di.repository.roomdb.course

import androidx.annotation.Keep

import androidx.room.Entity

/**
 * id defaults to 0, while every other field defaults to null.
 */
@Keep
@Entity(tableName = "Course")
data class Course(
    @j.e.d.z.b("id") val id:Int = 0,
    @j.e.d.z.b("name") val name:String?= null,
    @j.e.d.z.b("academy_id") val academy_id:String?= null,
    @j.e.d.z.b("academy_type_id") val academy_type_id:String?= null,
    @j.e.d.z.b("status") val status:String?= null
)
