/*
 * Gson body for setting a new password with a reset token, serialized under the two snake_case
 * keys shown.
 */
package com.zenrilin.tmf.smart_academy.di.network.forgot_password

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ForgotChangePasswordRequest(
    @[SerializedName("password_reset_token")] var passwordResetToken: String?,
    @[SerializedName("password")] var password: String?
)
