/*
 * Holds optional URL templates for match, team, player and tournament pages, read from the keys
 * matches, teams, players and tournaments. Any key that is absent stays null.
 */
package se.velrivik.livescore.features.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomEntityHeaders(@SerialName("matches") val matchesUrl: String? = null,
                               @SerialName("teams") val teamsUrl: String? = null,
                               @SerialName("players") val playersUrl: String? = null,
                               @SerialName("tournaments") val tournamentsUrl: String? = null)
