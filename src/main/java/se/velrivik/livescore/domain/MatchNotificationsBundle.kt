/*
 * Carries a match's id, description, optional icon URL, team ids and tournament id, and is
 * Java-serializable.
 */
package se.velrivik.livescore.domain

import java.io.Serializable

data class MatchNotificationsBundle(
    val matchId: Long,
    val description: String,
    val iconUrl: String?,
    val teamIds: List<Long>,
    val tournamentId: Long
) : Serializable
