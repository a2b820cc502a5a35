/*
 * Error object nested inside OTPResponse, where it serves as the default value of that response's
 * error field.
 */
package com.zenrilin.tmf.smart_academy.di.network.otp.otp_response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and any key absent from
 * the JSON keeps its placeholder value.
 */
@Keep
data class Error(
    @SerializedName("message")
    var message: String? = "Error Not available",
    @SerializedName("type")
    var type: String? = "error",
    @SerializedName("code")
    var code: String? = "201"
)
