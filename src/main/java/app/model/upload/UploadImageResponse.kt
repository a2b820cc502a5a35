package app.model.upload

/**
 * Body of the upload-image/s3-upload reply. Nothing in the app reads its fields yet.
 */
class UploadImageResponse
