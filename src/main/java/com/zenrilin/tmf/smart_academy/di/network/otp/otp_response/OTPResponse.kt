/*
 * Gson model of an OTP reply that nests an Error; because every field has a default, a JSON body
 * that omits a key leaves that field at its default.
 */
package com.zenrilin.tmf.smart_academy.di.network.otp.otp_response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The error field starts as Error(), so it is null only when the JSON explicitly sends null for
 * it.
 */
@Keep
data class OTPResponse(
    @SerializedName("success")
    var success: Boolean? = false,
    @SerializedName("status")
    var status: Int? = 200,
    @SerializedName("message")
    var message: String? = "",
    @SerializedName("timestamp")
    var timestamp: Int? = 123,
    @SerializedName("error")
    var error: Error? = Error(),
    @SerializedName("password_reset_token")
    var passwordResetToken: String? = ""
)
