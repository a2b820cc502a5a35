package com.zenrilin.tmf.smart_academy.di.repository.roomdb

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A row of the ConsultantType table.
 */
@Keep
@Entity(tableName = "ConsultantType")
data class ConsultantType(
    @PrimaryKey @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?
)
