/*
 * Gson model of the login reply, holding status fields, a token and a nested User. The error field
 * maps each key to a list of strings; user and error get empty defaults when built from Kotlin.
 */
package com.zenrilin.tmf.smart_academy.repository.network_responses.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserResponse(
    @field:SerializedName("success")
    var success: Boolean?,

    @field:SerializedName("status")
    var status: Int?,

    @field:SerializedName("message")
    var message: String?,

    @field:SerializedName("timestamp")
    var timestamp: Long?,

    @field:SerializedName("token")
    var token: String?,

    @field:SerializedName("user")
    var user: User? = User(),

    @field:SerializedName("error")
    val error: Map<String, List<String>>? = mutableMapOf()
)
