/*
 * Pairs a Team with its followed and inFollowedSection flags.
 */
package se.velrivik.livescore.domain

data class TeamToFollowBundle(
    val team: Team,
    val followed: Boolean,
    val inFollowedSection: Boolean
)
