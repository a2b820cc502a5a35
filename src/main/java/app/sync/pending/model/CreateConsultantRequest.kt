/*
 * Gson request body sending the user and profile parts under the JSON keys "User" and
 * "UserProfile"; either part may be null.
 */
package app.sync.pending.model

import com.zenrilin.tmf.smart_academy.repository.network_post_request.consultant.UserCreate
import com.zenrilin.tmf.smart_academy.repository.network_post_request.consultant.UserProfileCreate
import com.google.gson.annotations.SerializedName

data class CreateConsultantRequest(

    @SerializedName("User")
    val userCreate: UserCreate?,

    @SerializedName("UserProfile")
    val userProfileCreate: UserProfileCreate?

)
