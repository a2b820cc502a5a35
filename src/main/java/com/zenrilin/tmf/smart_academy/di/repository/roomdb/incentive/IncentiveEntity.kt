/*
 * Describes one incentive record both as a row of the Room table "IncentiveTable" and as the JSON
 * shape Gson reads, using the snake_case keys given by each SerializedName.
 */
package com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive

import androidx.annotation.Keep
import androidx.room.Entity
import com.google.gson.annotations.SerializedName

/**
 * Every field is kept as text, including the amount, the phase percentages and the dates, so
 * callers must parse them; only id and financialYearId are non-null.
 */
@Keep
@Entity(tableName = "IncentiveTable")
data class IncentiveEntity(
    @SerializedName("id")
    var id: String,

    @SerializedName("academy_id")
    var academyId: String?,

    @SerializedName("course_id")
    var courseId: String?,

    @SerializedName("amount")
    var amount: String?,

    @SerializedName("phase_admitted_joined_percentage")
    var phaseAdmittedJoinedPercentage: String?,

    @SerializedName("phase_ojt_percentage")
    var phaseOjtPercentage: String?,

    @SerializedName("phase_placement_percentage")
    var phasePlacementPercentage: String?,

    @SerializedName("start_date")
    var startDate: String?,

    @SerializedName("end_date")
    var endDate: String?,

    @SerializedName("status")
    var status: String?,

    @SerializedName("financial_year_id")
    var financialYearId: String,

    @SerializedName("created_at")
    var createdAt: String?
)
