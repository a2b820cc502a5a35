package com.zenrilin.tmf.smart_academy.repository.network_post_request.consultant

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b

@Keep
data class UserCreate(
    @b("user_levels_id")
    var userLevelsId: String? = "6",
    @b("mobile")
    var mobile: String?,
    @b("username")
    var username: String?,
    @b("password")
    var password: String?,
    @b("email")
    var email: String?,
    @b("name")
    var name: String?,
    @b("language")
    var language: String? = "1",
    @b("photo")
    var photo: String? = null,
    @b("academy_id")
    var academyId: ArrayList<String>? = ArrayList()

) :
    Parcelable {

    /**
     * Reads must match writeToParcel's order exactly; swapping two would, for example, put
     * mobile's value into userLevelsId.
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

    /**
     * writeValue records a type with each entry, so a null string is read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(userLevelsId)
        parcel.writeValue(mobile)
        parcel.writeValue(username)
        parcel.writeValue(password)
        parcel.writeValue(email)
        parcel.writeValue(name)
        parcel.writeValue(language)
        parcel.writeValue(photo)
        // A null academyId is written as an empty list, so it comes back as an empty list rather
        // than null.
        parcel.writeSerializable(academyId ?: ArrayList<String>())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field that Parcelable looks up.
     */
    companion object CREATOR : Parcelable.Creator<UserCreate> {
        override fun createFromParcel(parcel: Parcel): UserCreate {
            return UserCreate(parcel)
        }

        override fun newArray(size: Int): Array<UserCreate?> {
            return arrayOfNulls(size)
        }
    }
}
