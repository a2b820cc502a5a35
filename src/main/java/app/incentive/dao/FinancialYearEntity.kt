/*
 * Room row of FinancialYearTable keyed by financial_year_id, with Gson names equal to the column
 * names. IncentiveSaveTask builds one from each incentive's year fields.
 */
package app.incentive.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "FinancialYearTable")
data class FinancialYearEntity(
    @PrimaryKey @ColumnInfo(name = "financial_year_id")
    @SerializedName("financial_year_id")
    val financialYearId: String,
    @ColumnInfo(name = "start_date")
    @SerializedName("start_date")
    val startDate: String?,
    @ColumnInfo(name = "end_date")
    @SerializedName("end_date")
    val endDate: String?
)
