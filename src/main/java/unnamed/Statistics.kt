/*
 * Holds a flat record of optional integer match counters, such as passes, cards, goals and minutes
 * played, decoded from JSON objects with snake_case keys by kotlinx.serialization. Each property
 * maps one-to-one to its key through SerialName, and as a data class it gets value equality and
 * copy.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so kotlinx.serialization treats every key as required: a
 * missing key fails decoding unless the Json instance is configured otherwise, while an explicit
 * null is accepted and stored. Paired counters such as passes and passesSuccessful are independent
 * fields, and nothing here checks that one does not exceed the other.
 */
@Serializable
data class Statistics(
    @SerialName("shots_off_target") val shotsOffTarget: Int?,
    @SerialName("substituted_out") val substitutedOut: Int?,
    @SerialName("shots_blocked") val shotsBlocked: Int?,
    @SerialName("goals_conceded") val goalsConceded: Int?,
    @SerialName("tackles") val tackles: Int?,
    @SerialName("red_cards") val redCards: Int?,
    @SerialName("chances_created") val chancesCreated: Int?,
    @SerialName("yellow_red_cards") val yellowRedCards: Int?,
    @SerialName("passes_successful") val passesSuccessful: Int?,
    @SerialName("yellow_cards") val yellowCards: Int?,
    @SerialName("goals_by_head") val goalsByHead: Int?,
    @SerialName("dribbles_completed") val dribblesCompleted: Int?,
    @SerialName("corner_kicks") val cornerKicks: Int?,
    @SerialName("clearances") val clearances: Int?,
    @SerialName("shots_faced") val shotsFaced: Int?,
    @SerialName("own_goals") val ownGoals: Int?,
    @SerialName("matches_played") val matchesPlayed: Int?,
    @SerialName("goals_scored") val goalsScored: Int?,
    @SerialName("cards") val cards: Int?,
    @SerialName("crosses_successful") val crossesSuccessful: Int?,
    @SerialName("losses_of_possession") val lossesOfPossession: Int?,
    @SerialName("goals_by_penalty") val goalsByPenalty: Int?,
    @SerialName("interceptions") val interceptions: Int?,
    @SerialName("crosses") val crosses: Int?,
    @SerialName("penalties_saved") val penaltiesSaved: Int?,
    @SerialName("long_passes") val longPasses: Int?,
    @SerialName("assists") val assists: Int?,
    @SerialName("minutes_played") val minutesPlayed: Int?,
    @SerialName("penalties_missed") val penaltiesMissed: Int?,
    @SerialName("long_passes_successful") val longPassesSuccessful: Int?,
    @SerialName("offsides") val offsides: Int?,
    @SerialName("substituted_in") val substitutedIn: Int?,
    @SerialName("tackles_successful") val tacklesSuccessful: Int?,
    @SerialName("passes") val passes: Int?,
    @SerialName("shots_on_target") val shotsOnTarget: Int?,
    @SerialName("penalties_faced") val penaltiesFaced: Int?,
    @SerialName("clean_sheets") val cleanSheets: Int?,
)
