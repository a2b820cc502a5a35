/*
 * Login request body; Gson writes each property under its @SerializedName key, e.g. dbVersion as
 * mdb_version, and deviceId defaults to null.
 */
package app.data.local

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("username")
    val userName: String?,
    @SerializedName("password")
    val password: String?,
    @SerializedName("mdb_version") val dbVersion: String?,
    @SerializedName("app_version") val appVersion: String?,
    @SerializedName("device_id")
    val deviceId: String? = null
)
