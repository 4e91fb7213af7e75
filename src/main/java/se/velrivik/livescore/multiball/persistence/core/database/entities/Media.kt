/*
 * Describes one media item linked to a match through matchId, plus whether it has been viewed.
 */
package se.velrivik.livescore.multiball.persistence.core.database.entities

data class Media(
    val id: Long,
    val contentType: String,
    val createdAt: Long,
    val matchId: Long,
    val official: Boolean,
    val thumbnailUrl: String?,
    val title: String,
    val url: String,
    val hasBeenViewed: Boolean,
)
