/*
 * Carries the user-profile part of a saved profile as a Parcelable: writeToParcel writes the
 * fifteen string properties, and the Parcel constructor, reached through CREATOR, reads them back.
 */
package com.zenrilin.tmf.smart_academy.di.repository.roomdb.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The "UserProfile" part of a saved profile, stored in the user_profile_ columns of
 * UserProfileSaved.
 */
@Keep
data class UserProfile(
    @SerializedName("txn_id")
    var txnId: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("gender")
    var gender: String?,
    @SerializedName("dob")
    var dob: String?,
    @SerializedName("mobile_alternate_one")
    var mobileAlternateOne: String?,
    @SerializedName("mobile_alternate_two")
    var mobileAlternateTwo: String?,
    @SerializedName("account_holder_name")
    var accountHolderName: String?,
    @SerializedName("account_number")
    var accountNumber: String?,
    @SerializedName("ifsc")
    var ifsc: String?,
    @SerializedName("bank_name")
    var bankName: String?,
    @SerializedName("pan")
    var pan: String?,
    @SerializedName("aadhaar")
    var aadhaar: String?,
    @SerializedName("latitude")
    var latitude: String?,
    @SerializedName("longitude")
    var longitude: String?,
    @SerializedName("updated_at")
    var updatedAt: String?
) : Parcelable {

    /**
     * Reads the fifteen strings in exactly the order writeToParcel writes them. Every slot is a
     * String, so an order mismatch does not fail but shifts values: if writeToParcel wrote name
     * before txnId, the profile read back would hold the name in txnId and the txn id in name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * writeString accepts null and readString returns it, so unset fields come back as null rather
     * than as empty text.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(txnId)
        parcel.writeString(name)
        parcel.writeString(gender)
        parcel.writeString(dob)
        parcel.writeString(mobileAlternateOne)
        parcel.writeString(mobileAlternateTwo)
        parcel.writeString(accountHolderName)
        parcel.writeString(accountNumber)
        parcel.writeString(ifsc)
        parcel.writeString(bankName)
        parcel.writeString(pan)
        parcel.writeString(aadhaar)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(updatedAt)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Exposed as a static field, under the name that Parcelable readers look up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfile> = object : Parcelable.Creator<UserProfile> {
            override fun createFromParcel(parcel: Parcel): UserProfile {
                return UserProfile(parcel)
            }

            override fun newArray(size: Int): Array<UserProfile?> {
                // Gives a typed array of the requested size, with every slot starting as null.
                return arrayOfNulls(size)
            }
        }
    }
}
