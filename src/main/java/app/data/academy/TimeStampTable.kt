package app.data.academy

import androidx.room.Entity

/**
 * One row per tag with its last timestamp. The defaults give an empty tag and 0.
 */
@Entity(tableName = "TimeStampTable")
data class TimeStampTable(
        val tag: String = "",
        val lastTimeStamp: Long = 0L
)
