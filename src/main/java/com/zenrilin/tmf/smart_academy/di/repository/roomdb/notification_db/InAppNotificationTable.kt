/*
 * Defines a notification record that serves three roles at once: a Room table row, a JSON object
 * mapped by Gson through its serialized names, and a Parcelable for passing between Android
 * components. Parceling writes all thirteen fields with writeValue, and the secondary constructor
 * reads them back positionally in the same order, so the two lists must always change together.
 * Fields default to empty strings, and uploadStatus defaults to 2.
 */
package com.zenrilin.tmf.smart_academy.di.repository.roomdb.notification_db

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import com.google.gson.annotations.SerializedName

/**
 * The table name comes from the companion constant, so code elsewhere can reference the same
 * string.
 */
@Entity(tableName = InAppNotificationTable.TABLE_NAME)
@Keep
data class InAppNotificationTable(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("type")
    var type: String? = "",
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("description")
    var description: String? = "",
    @SerializedName("image")
    var image: String? = "",
    @SerializedName("expiry_date")
    var expiryDate: String? = "",
    @SerializedName("created_at")
    var createdAt: String? = "",
    @SerializedName("updated_at")
    var updatedAt: String? = "",
    @SerializedName("status")
    var status: String? = "",
    @SerializedName("user_id")
    var userId: String? = "",
    @SerializedName("read_status")
    var readStatus: String? = "",
    @SerializedName("read_datetime")
    var readDatetime: String? = "",
    @SerializedName("upload_status")
    var uploadStatus: Int? = 2
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them. A null that was written comes
     * back as "" rather than null, and a null uploadStatus comes back as 2, so a title written as
     * null returns as "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(String::class.java.classLoader) as? String ?: "",
        parcel.readValue(String::class.java.classLoader) as? String ?: "",
        parcel.readValue(String::class.java.classLoader) as? String ?: "",
        parcel.readValue(String::class.java.classLoader) as? String ?: "",
        parcel.readValue(String::class.java.classLoader) as? String ?: "",
        parcel.readValue(String::class.java.classLoader) as? String ?: "",
        parcel.readValue(String::class.java.classLoader) as? String ?: "",
        parcel.readValue(String::class.java.classLoader) as? String ?: "",
        parcel.readValue(String::class.java.classLoader) as? String ?: "",
        parcel.readValue(String::class.java.classLoader) as? String ?: "",
        parcel.readValue(String::class.java.classLoader) as? String ?: "",
        parcel.readValue(String::class.java.classLoader) as? String ?: "",
        parcel.readValue(Int::class.java.classLoader) as? Int ?: 2
    ) {
    }

    /**
     * writeValue tags each value with its type, which lets nulls be written; changing the order
     * here breaks the constructor's positional reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(type)
        parcel.writeValue(title)
        parcel.writeValue(description)
        parcel.writeValue(image)
        parcel.writeValue(expiryDate)
        parcel.writeValue(createdAt)
        parcel.writeValue(updatedAt)
        parcel.writeValue(status)
        parcel.writeValue(userId)
        parcel.writeValue(readStatus)
        parcel.writeValue(readDatetime)
        parcel.writeValue(uploadStatus)
    }

    /**
     * Returning 0 declares that no special objects such as file descriptors are in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InAppNotificationTable> =
            object : Parcelable.Creator<InAppNotificationTable> {
                override fun createFromParcel(parcel: Parcel): InAppNotificationTable {
                    return InAppNotificationTable(parcel)
                }

                override fun newArray(size: Int): Array<InAppNotificationTable?> {
                    return arrayOfNulls(size)
                }
            }

        const val TABLE_NAME = "NotificationTable"
        const val IS_READ = "2"
        const val IS_UNREAD = "1"
    }
}
