package com.zenrilin.tmf.smart_academy.repository.network_post_request.consultant

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The "UserProfile" part of a consultant sign-up request.
 */
@Keep
data class UserProfileCreate(
    @SerializedName("txn_id")
    var txnId: String? = null,
    @SerializedName("mobile_created_at")
    var mobileCreatedAt: String? = null,
    // the sign-up form's profile fields (ConsultantActionListener)
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("dob")
    var dob: String? = null,
    @SerializedName("mobile_alternate_one")
    var mobileAlternateOne: String? = null,
    @SerializedName("mobile_alternate_two")
    var mobileAlternateTwo: String? = null,
    @SerializedName("consultant_type_id")
    var consultantTypeId: String? = null,
    @SerializedName("reference_code")
    var referenceCode: String? = null,
    @SerializedName("latitude")
    var latitude: String? = null,
    @SerializedName("longitude")
    var longitude: String? = null,
    // the account-details step's fields (AccountDetailsClickListener), named as in UserProfile
    @SerializedName("account_holder_name")
    var accountHolderName: String? = null,
    @SerializedName("account_number")
    var accountNumber: String? = null,
    @SerializedName("pan")
    var pan: String? = null,
    @SerializedName("aadhaar")
    var aadhaar: String? = null,
    @SerializedName("ifsc")
    var ifsc: String? = null
) : Serializable
