package app.model.upload

import com.google.gson.annotations.SerializedName

/**
 * Body of the upload-image/s3-upload reply: where the file is PUT, and the URL it is then read from.
 */
class UploadImageResponse(
    @SerializedName("upload_url") val uploadUrl: String,
    @SerializedName("file_url") val fileUrl: String
)
