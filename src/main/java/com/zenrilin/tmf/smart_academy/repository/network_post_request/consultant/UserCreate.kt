/*
 * Holds the fields for creating a user, with JSON names set through Gson annotations, and can be
 * passed between Android components as a Parcelable. writeToParcel writes the nine fields in
 * declaration order, and the Parcel constructor reads them back in that same order. CREATOR
 * rebuilds instances through that constructor.
 */
package com.zenrilin.tmf.smart_academy.repository.network_post_request.consultant

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserCreate(
    @SerializedName("user_levels_id")
    var userLevelsId: String? = "6",
    @SerializedName("mobile")
    var mobile: String?,
    @SerializedName("username")
    var username: String?,
    @SerializedName("password")
    var password: String?,
    @SerializedName("email")
    var email: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("language")
    var language: String? = "1",
    @SerializedName("photo")
    var photo: String? = null,
    @SerializedName("academy_id")
    var academyId: ArrayList<String>? = ArrayList()

) :
    Parcelable {

    /**
     * Arguments are positional, so each read must match the write order exactly. Defaults do not
     * apply here: a userLevelsId written as null comes back null, not "6". The as? casts turn a
     * value of the wrong type into null.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readValue(String::class.java.classLoader) as? String,
        parcel.readValue(String::class.java.classLoader) as? String,
        parcel.readValue(String::class.java.classLoader) as? String,
        parcel.readValue(String::class.java.classLoader) as? String,
        parcel.readValue(String::class.java.classLoader) as? String,
        parcel.readValue(String::class.java.classLoader) as? String,
        parcel.readValue(String::class.java.classLoader) as? String,
        parcel.readValue(String::class.java.classLoader) as? String,
        parcel.readSerializable() as? ArrayList<String>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(userLevelsId)
        parcel.writeValue(mobile)
        parcel.writeValue(username)
        parcel.writeValue(password)
        parcel.writeValue(email)
        parcel.writeValue(name)
        parcel.writeValue(language)
        parcel.writeValue(photo)
        // A null list is written as an empty list, so after a round trip academyId is an empty
        // list rather than null.
        parcel.writeSerializable(academyId ?: ArrayList<String>())
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static CREATOR field that this named companion
     * produces.
     */
    companion object CREATOR : Parcelable.Creator<UserCreate> {
        override fun createFromParcel(parcel: Parcel): UserCreate {
            return UserCreate(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<UserCreate?> {
            return arrayOfNulls(size)
        }
    }
}
