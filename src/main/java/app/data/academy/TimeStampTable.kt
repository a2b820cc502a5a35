/*
 * Stores one last timestamp per tag, keyed by tag, defaulting to 0.
 */
package app.data.academy

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "TimeStampTable")
data class TimeStamp(
        @PrimaryKey @JvmField
        val tag: String = "",
        @JvmField
        val lastTimeStamp: Long = 0L
)
