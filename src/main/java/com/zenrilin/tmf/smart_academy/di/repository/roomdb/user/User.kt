/*
 * Carries the user part of a saved profile as a Parcelable: writeToParcel writes the seven
 * properties in declaration order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package com.zenrilin.tmf.smart_academy.di.repository.roomdb.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The "User" part of a saved profile, stored in the user_ columns of UserProfileSaved. academyId
 * is kept there as one comma-separated text (ListStringConverter).
 */
@Keep
data class User(
    @SerializedName("email")
    var email: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("mobile")
    var mobile: String?,
    @SerializedName("language")
    var language: Int?,
    @SerializedName("photo")
    var photo: String?,
    @SerializedName("updated_at")
    var updatedAt: String?,
    @SerializedName("academy_id")
    var academyId: ArrayList<String>?
) : Parcelable {

    /**
     * readValue returns what writeValue stored, null included, and each as? cast gives null rather
     * than throwing if a slot holds another type. The list's element type cannot be checked at run
     * time, which is why the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readValue(String::class.java.classLoader) as? String,
        parcel.readValue(String::class.java.classLoader) as? String,
        parcel.readValue(String::class.java.classLoader) as? String,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(String::class.java.classLoader) as? String,
        parcel.readValue(String::class.java.classLoader) as? String,
        parcel.readSerializable() as? ArrayList<String>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(email)
        parcel.writeValue(name)
        parcel.writeValue(mobile)
        parcel.writeValue(language)
        parcel.writeValue(photo)
        parcel.writeValue(updatedAt)
        // The list is written as a Serializable, which ArrayList is, and a null list reads back as
        // null.
        parcel.writeSerializable(academyId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                return User(parcel)
            }

            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }
}
