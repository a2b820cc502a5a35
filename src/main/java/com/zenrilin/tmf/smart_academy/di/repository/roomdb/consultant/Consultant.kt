/*
 * Consultant record stored in the Room table named by TABLE_NAME and filled by Gson from JSON,
 * where each SerializedName maps a JSON key such as mid onto the property id; userId and txnId
 * default to empty text and status to "1".
 */
package com.zenrilin.tmf.smart_academy.di.repository.roomdb.consultant

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

import androidx.room.Entity

@Keep
@Entity(tableName = Consultant.TABLE_NAME)
data class Consultant(
    @SerializedName("mid") var id : Int?= null,
    @SerializedName("user_id") var userId : String ?= "",
    @SerializedName("txn_id") var txnId : String ?= "",
    @SerializedName("name") var name : String?= null,
    @SerializedName("academy_id") var academyId : String?= null,
    @SerializedName("user_profile_created_at") var createAt : String ?= null,
    @SerializedName("photo") var photo : String ?= null,
    @SerializedName("user_profile_status") var status : String ?= "1"){

    companion object{
        /**
         * Single source for the table name, read by the Entity annotation on the class.
         */
        const val TABLE_NAME = "Consultant"
    }
}
