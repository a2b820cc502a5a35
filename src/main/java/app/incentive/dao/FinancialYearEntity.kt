package app.incentive.dao

import androidx.room.Entity
import com.google.gson.annotations.SerializedName

/**
 * Start and end dates are nullable strings and are not parsed here.
 */
@Entity(tableName = "FinancialYearTable")
data class FinancialYearEntity(
    @SerializedName("financial_year_id")
    val financialYearId: String,
    @SerializedName("start_date")
    val startDate: String?,
    @SerializedName("end_date")
    val endDate: String?
)
