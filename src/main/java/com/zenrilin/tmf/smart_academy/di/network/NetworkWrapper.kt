/*
 * Generic JSON envelope for API responses. SerializedName maps each field to its key, @Keep
 * protects the class from code shrinking, and data holds the typed payload.
 */
package com.zenrilin.tmf.smart_academy.di.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkWrapper<T>(
    @SerializedName("success")
    var success: Boolean? = false,
    @SerializedName("status")
    var status: Int? = 0,
    @SerializedName("message")
    var message: String? = "",
    @SerializedName("data")
    var data: T? = null,
    @SerializedName("timestamp")
    var timestamp: Long? = 0L,
    @SerializedName("error")
    val error: Map<String, List<String>>? = mutableMapOf()
)
