/*
 * A database row that pairs a User with a UserProfile, plus an upload status and a mobile creation
 * time. Gson maps it to and from JSON using the given keys. As a Parcelable it can be passed
 * between Android components: writeToParcel and the Parcel constructor must handle the five fields
 * in the same order.
 */
package com.zenrilin.tmf.smart_academy.di.repository.roomdb.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import com.google.gson.annotations.SerializedName

@Keep
@Entity(tableName = "UserProfileSaved")
data class UserProfileSaved(
    @SerializedName("mId")
    val id: Int? = null,
    var uploadStatus: Int? = 2,
    @SerializedName("mobile_created_at")
    var mobileCreatedAt: String? = "",
    @SerializedName("User")
    var user: User?,
    @SerializedName("UserProfile")
    var userProfile: UserProfile?
) : Parcelable {

    /**
     * The fields are read back in exactly the order writeToParcel writes them. Each as? cast
     * yields null if the stored value is missing or of another type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(String::class.java.classLoader) as? String,
        parcel.readParcelable(User::class.java.classLoader),
        parcel.readParcelable(UserProfile::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(uploadStatus)
        parcel.writeValue(mobileCreatedAt)
        parcel.writeParcelable(user, flags)
        parcel.writeParcelable(userProfile, flags)
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val TABLE_NAME = "UserProfileSaved"

        @JvmField
        val CREATOR: Parcelable.Creator<UserProfileSaved> = object : Parcelable.Creator<UserProfileSaved> {
            override fun createFromParcel(parcel: Parcel): UserProfileSaved {
                return UserProfileSaved(parcel)
            }

            override fun newArray(size: Int): Array<UserProfileSaved?> {
                return arrayOfNulls(size)
            }
        }
    }
}
