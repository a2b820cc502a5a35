package com.zenrilin.tmf.smart_academy.di.repository.roomdb

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A row of AcademyTable. The property names are the column names.
 */
@Keep
@Entity(tableName = "AcademyTable")
data class AcademyEntity(
    @PrimaryKey @SerializedName("id") val id: String,
    @SerializedName("name") val name: String?,
    @SerializedName("district_id") val district_id: String?,
    @SerializedName("academy_type_id") val academy_type_id: String?,
    @SerializedName("status") val status: String?
)
