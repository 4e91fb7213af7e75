/*
 * Uploads attachments one after another: each is compressed and then either rejected with a size
 * error when over the configured limit, or sent to the repository. A successful upload sets its
 * state to success with the upload id, and any failure sets an upload error. After every
 * attachment, on both paths, the UI state is rebuilt and the compressed file deleted.
 */
package unnamed

import io.intercom.android.sdk.models.Upload

internal suspend fun AttachmentViewModel.uploadAttachments(attachments: List<Attachment>) {
    suspend fun uploadAttachment(attachment: Attachment) {
        val compressedMedia = MediaUtils.compressMedia(attachment.media, context, -1)

        // Oversize files never reach the repository, and the early return still deletes the
        // compressed copy.
        if (compressedMedia.size > configProvider.appConfig.uploadSizeLimit) {
            val errorMessages = listOf(
                ErrorMessage(R.string.intercom_upload_failed),
                ErrorMessage(R.string.intercom_upload_size_limit, listOf("limit" to configProvider.appConfig.uploadSizeLimitMB))
            )
            attachment.uploadState.value = UploadState.Error(FileTooLargeError(errorMessages))
            updateUiState { buildUiState() }
            MediaUtils.deleteCompressedFile(compressedMedia.uri)
            return
        }

        when (val response = repository.uploadFile(compressedMedia)
        ) {
            is ApiSuccess -> {
                val upload = (response.body as Upload.Builder).build()
                attachment.uploadState.value = UploadState.Success(upload.id)
            }
            is ApiFailure,
            is NetworkError,
            is ServerError -> {
                attachment.uploadState.value = UploadState.Error(UploadFailedError(listOf(ErrorMessage(R.string.intercom_upload_failed))))
            }
        }
        updateUiState { buildUiState() }
        MediaUtils.deleteCompressedFile(compressedMedia.uri)
    }

    for (pendingItem in attachments) {
        uploadAttachment(pendingItem)
    }
}
