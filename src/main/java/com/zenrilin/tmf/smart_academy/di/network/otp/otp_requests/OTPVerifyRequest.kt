/*
 * Gson request body for checking an OTP; the constructor requires all three fields, though each
 * may be null.
 */
package com.zenrilin.tmf.smart_academy.di.network.otp.otp_requests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OTPVerifyRequest(
    @SerializedName("mobile")
    var mobileNumber: String?,

    @SerializedName("otp")
    var otp: String?,

    @SerializedName("module")
    var module: String?
)
