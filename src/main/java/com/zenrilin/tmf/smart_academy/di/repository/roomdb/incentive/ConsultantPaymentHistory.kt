/*
 * Holds one consultant payment record as a Room table row that Gson fills from JSON, with each
 * field's key pinned by SerializedName. Every value, including amount, is kept as a nullable
 * string.
 */
package com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import androidx.room.Entity

/**
 * All parameters have defaults, so Kotlin also generates a no-arg constructor. Keys missing from
 * JSON keep defaults such as "0"; an explicit JSON null still leaves null.
 */
@Entity(tableName ="ConsultantPaymentHistory")
@Keep
data class ConsultantPaymentHistory(
    @SerializedName("id")
    val id : String = "0",
    @SerializedName("consultant_id")
    val consultant_id : String? = "0",
    @SerializedName("incentive_log_id")
    val incentive_log_id : String? = "0",
    @SerializedName("lead_id")
    val lead_id : String? = "0",
    @SerializedName("lead_txn")
    val lead_txn : String? = "0",
    @SerializedName("phase")
    val phase : String? = "0",
    @SerializedName("financial_year_id")
    val financial_year_id : String? = "0",
    @SerializedName("amount")
    val amount : String? = "0.0",
    @SerializedName("payment_status")
    val payment_status : String? = "1",
    @SerializedName("created_at")
    val created_at : String? = "",
    @SerializedName("updated_at")
    val updated_at : String? = "",
    @SerializedName("status")
    val status : String? = "1"
)
