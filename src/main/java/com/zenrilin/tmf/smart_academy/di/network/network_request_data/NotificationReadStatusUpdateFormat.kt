/*
 * Gson request body that marks a notification as read; both fields are nullable and are sent under
 * their snake_case keys.
 */
package com.zenrilin.tmf.smart_academy.di.network.network_request_data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationReadStatusUpdateFormat(
    @SerializedName("notifications_id")
    var notificationsId: String?,
    @SerializedName("read_datetime")
    var readDatetime: String?
)
