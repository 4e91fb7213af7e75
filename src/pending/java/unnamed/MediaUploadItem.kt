/*
 * Pairs one media item and its upload state with an instance id.
 */
package unnamed

data class MediaUploadItem(
    val instanceId: String,
    val mediaData: MediaData,
    val uploadState: UploadState,
)
