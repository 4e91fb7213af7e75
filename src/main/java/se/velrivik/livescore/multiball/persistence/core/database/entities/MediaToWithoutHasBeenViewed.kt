/*
 * Carries the same fields as Media except hasBeenViewed; as a plain class it compares by reference
 * and has no copy().
 */
package se.velrivik.livescore.multiball.persistence.core.database.entities

class MediaToWithoutHasBeenViewed(
    val id: Long,
    val contentType: String,
    val createdAt: Long,
    val matchId: Long,
    val official: Boolean,
    val thumbnailUrl: String?,
    val title: String,
    val url: String
)
