package com.zenrilin.tmf.smart_academy.di.repository.roomdb.error_table

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of the saveError table.
 */
@Keep
@Entity(tableName = "saveError")
data class SaveError(
    @PrimaryKey(autoGenerate = true) val mid: Int? = null,
    val txn_id: String?,
    val message: String?,
    val end_point: String?,
    val user_id: String?,
    val code: String?,
    val app_version: String?
)
