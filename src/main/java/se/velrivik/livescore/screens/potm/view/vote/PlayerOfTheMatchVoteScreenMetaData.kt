/*
 * Holds six read-only strings for both teams and the sponsor; as a Serializable data class it gets
 * value equality and Java serialization.
 */
package se.velrivik.livescore.screens.potm.view.vote

import java.io.Serializable

data class PlayerOfTheMatchVoteScreenMetaData(
    val homeTeamName: String,
    val awayTeamName: String,
    val homeTeamBadgeUrl: String,
    val awayTeamBadgeUrl: String,
    val sponsorLogo: String,
    val sponsorName: String
) : Serializable
