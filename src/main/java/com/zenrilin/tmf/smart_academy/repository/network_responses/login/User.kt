/*
 * Gson model for the user object in a login reply: each nullable property's backing field is bound
 * to a JSON key, with user_levels_id landing in userLevel, and each defaults to an empty string.
 */
package com.zenrilin.tmf.smart_academy.repository.network_responses.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class User(

    @field:SerializedName("id")
    var id: String? = "",

    @field:SerializedName("username")
    var username: String? = "",

    @field:SerializedName("email")
    var email: String? = "",

    @field:SerializedName("language")
    var language: String? = "",

    @field:SerializedName("user_levels_id")
    var userLevel: String? = "",

    @field:SerializedName("photo")
    var photo: String? = "",

    @field:SerializedName("reference_code")
    var reference_code: String? = "",
)
