/*
 * Gson body for a password change; each property maps to a snake_case JSON key, and @Keep protects
 * it from shrinking.
 */
package com.zenrilin.tmf.smart_academy.di.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PasswordReset(
        @[SerializedName("new_password")] var newPassword: String?,
        @[SerializedName("confirm_password")] var confirmPassword: String?,
        @[SerializedName("old_password")] var oldPassword: String?
)
