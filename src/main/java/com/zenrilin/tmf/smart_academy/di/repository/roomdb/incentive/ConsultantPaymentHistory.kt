package com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive

import androidx.annotation.Keep
import b0.v.b

/**
 * Every field has a default, so a record can be built with no arguments. Numbers stay strings:
 * amount defaults to "0.0", id to "0", and payment_status and status to "1".
 */
@b(tableName ="ConsultantPaymentHistory")
@Keep
data class ConsultantPaymentHistory(
    @j.e.d.z.b("id")
    val id : String = "0",
    @j.e.d.z.b("consultant_id")
    val consultant_id : String? = "0",
    @j.e.d.z.b("incentive_log_id")
    val incentive_log_id : String? = "0",
    @j.e.d.z.b("lead_id")
    val lead_id : String? = "0",
    @j.e.d.z.b("lead_txn")
    val lead_txn : String? = "0",
    @j.e.d.z.b("phase")
    val phase : String? = "0",
    @j.e.d.z.b("financial_year_id")
    val financial_year_id : String? = "0",
    @j.e.d.z.b("amount")
    val amount : String? = "0.0",
    @j.e.d.z.b("payment_status")
    val payment_status : String? = "1",
    @j.e.d.z.b("created_at")
    val created_at : String? = "",
    @j.e.d.z.b("updated_at")
    val updated_at : String? = "",
    @j.e.d.z.b("status")
    val status : String? = "1"
)
