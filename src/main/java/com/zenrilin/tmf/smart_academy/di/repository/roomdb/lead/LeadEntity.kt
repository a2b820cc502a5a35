/*
 * Stores one lead as a Room table row and maps it to and from JSON with Gson, so the same object
 * serves both local storage and network payloads. Room names its columns after the Kotlin
 * properties, while Gson uses the SerializedName keys, so the two naming schemes differ.
 */
package com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.io.Serializable
import java.util.UUID

/**
 * Every default is evaluated anew for each construction. Each new lead gets a fresh random UUID as
 * txnId, and three timestamps taken from the device clock in "yyyy-MM-dd HH:mm:ss" form. mId stays
 * null until Room generates a key on insert. Because every parameter has a default, Kotlin also
 * emits a no-argument constructor, so keys missing from incoming JSON keep these defaults. Gson
 * reads userId from either "dummyUser" or "user_id", but always writes it under "dummyUser".
 */
@Keep
@Entity(tableName = "LeadEntity")
data class LeadEntity(
    @PrimaryKey(autoGenerate = true)
    var mId: Int? = null,
    @SerializedName("txn_id")
    var txnId: String? = UUID.randomUUID().toString(),
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("dummyUser", alternate = ["user_id"])
    var userId: String? =null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("guardian_mobile")
    var guardianMobile: String? = "",
    @SerializedName("phone_number")
    var phoneNumber: String? = null,
    @SerializedName("mobile_alternate_one")
    var mobileAlternateOne: String? = null,
    @SerializedName("mobile_alternate_two")
    var mobileAlternateTwo: String? = null,
    @SerializedName("dob")
    var dob: String? = null,
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("educational_qulaification_id")
    var educationalQulaificationId: String? = null,
    @SerializedName("academy_id")
    var academyId: String? = null,
    @SerializedName("course_id")
    var courseId: String? = null,
    @SerializedName("remarks")
    var remarks: String? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("address_latitude")
    var addressLatitude: String? = "",
    @SerializedName("address_longitude")
    var addressLongitude: String? = "",
    @SerializedName("latitude")
    var latitude: String? = null,
    @SerializedName("longitude")
    var longitude: String? = null,
    @SerializedName("phase")
    var phase: String = "1",
    @SerializedName("status")
    var status: String? = "1",
    @SerializedName("source")
    var source: String? = "7",
    @SerializedName("uploadStatus")
    var uploadStatus: Int? = 0,
    @SerializedName("admitted_date")
    var admitted_date: String? = null,
    @SerializedName("mobile_created_at")
    var mobileCreatedAt: String? = DateTime().toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")),
    @SerializedName("created_at")
    var createdAt: String = DateTime().toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")),
    @SerializedName("updated_at")
    var updatedAt: String = DateTime().toString(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))
) : Serializable
