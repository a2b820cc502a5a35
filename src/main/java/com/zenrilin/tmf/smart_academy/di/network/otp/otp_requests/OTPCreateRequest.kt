/*
 * Gson request body that asks for an OTP; a field left out of the constructor defaults to an empty
 * mobile and the module "add consultant".
 */
package com.zenrilin.tmf.smart_academy.di.network.otp.otp_requests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OTPCreateRequest(
    @SerializedName("mobile")
    var mobileNumber: String? = "",

    @SerializedName("module")
    var module: String? = "add consultant",
)
