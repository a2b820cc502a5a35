/*
 * Maps a consultant list row from JSON through Gson's SerializedName keys; id and academyName have
 * none, so Gson matches them by their own field names. txnId defaults to an empty string, every
 * other field to null.
 */
package app.data.consultant

import com.google.gson.annotations.SerializedName

data class ConsultantPagingView(
        var id: Int? = null,

        @SerializedName(value = "txn_id")
        var txnId: String? = "",

        @SerializedName(value = "name")
        var name: String? = null,

        var academyName: String? = null,

        @SerializedName(value = "academy_id")
        var academyId: String? = null,

        @SerializedName(value = "user_profile_created_at")
        var createAt: String? = null,

        @SerializedName(value = "photo")
        var photo: String? = null,

        @SerializedName(value = "user_profile_status")
        var status: String? = null,

        @SerializedName(value = "user_id")
        var userId: String? = null

    )
