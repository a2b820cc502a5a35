package com.zenrilin.tmf.smart_academy.di.repository.roomdb

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A row of the EducationQualification table. arrChild is the `children` column: the ids of the
 * child qualifications, separated by commas.
 */
@Keep
@Entity(tableName = "EducationQualification")
data class EducationQualification(
    @PrimaryKey @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @ColumnInfo(name = "children") @SerializedName("children") val arrChild: String?,
    @SerializedName("status") val status: String?
)
