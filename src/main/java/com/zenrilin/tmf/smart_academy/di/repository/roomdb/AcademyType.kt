package com.zenrilin.tmf.smart_academy.di.repository.roomdb

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A row of the AcademyType table. The id is the nullable INTEGER key of that table.
 */
@Keep
@Entity(tableName = "AcademyType")
data class AcademyType(
    @PrimaryKey @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("status") val status: String?
)
