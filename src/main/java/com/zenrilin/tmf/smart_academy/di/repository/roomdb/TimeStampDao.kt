package com.zenrilin.tmf.smart_academy.di.repository.roomdb

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.data.academy.ConsultantTag
import app.data.academy.TimeStamp

/**
 * The last sync time of each list, kept per tag in TimeStampTable.
 */
@Dao
interface TimeStampDao : ConsultantTag {

    /**
     * Null when no time has been stored for the tag.
     */
    @Query("Select lastTimeStamp from TimeStampTable where tag=:tag")
    fun getLastTimeStamp(tag: String): Long?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTimeStamp(data: TimeStamp)
}
