package com.zenrilin.tmf.smart_academy.di.repository.roomdb

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of DistrictTable.
 */
@Keep
@Entity(tableName = "DistrictTable")
data class DistrictEntity(
    @PrimaryKey val id: Int?,
    val state_id: String?,
    val name: String?,
    val code: String?
)
