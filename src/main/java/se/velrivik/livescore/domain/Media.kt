/*
 * Describes one media item tied to a match by matchId. Only thumbnailUrl may be null.
 */
package se.velrivik.livescore.domain

data class Media(
        val id: Long,
        val contentType: String,
        val createdAt: Long,
        val matchId: Long,
        val official: Boolean,
        val thumbnailUrl: String?,
        val title: String,
        val url: String,
        val hasBeenViewed: Boolean
)
