/*
 * Immutable value holding a match id with its creation and kickoff times.
 */
package se.velrivik.livescore.multiball.persistence.core.database.entities

public data class FollowedMatch(
    val id: Long,
    val creationTime: Long,
    val kickoffAt: Long,
)
