package com.zenrilin.tmf.smart_academy.di.repository.roomdb

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of StateTable.
 */
@Keep
@Entity(tableName = "StateTable")
data class StateEntity(
    @PrimaryKey val id: Int?,
    val name: String?,
    val code: String?
)
