/*
 * Groups one incentive entry's lead, course, phase percentages and payment dates into a single
 * immutable record, with amounts as strings.
 */
package com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive

import androidx.annotation.Keep

/**
 * Only amountReleased has a default (null), and it is the only numeric field.
 */
@Keep
data class IncentiveData(
    val mId: String?,
    val name: String?,
    val courseName: String?,
    val amount: String?,
    val leadPhase: String?,
    val amountReleased: Double? = null,
    val phase_admitted_joined_percentage: String?,
    val phase_ojt_percentage: String?,
    val phase_placement_percentage: String?,
    val createdAt: String?,
    val dateReferOn: String?,
    val dateLastPayment: String?,
    val lead_txn_id: String?
)
