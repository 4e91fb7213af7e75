package se.velrivik.livescore.domain

/**
 * A player's season counts; null where the server has none.
 */
data class PlayerStatistics(
    val shotsOffTarget: Int?,
    val substitutedOut: Int?,
    val shotsBlocked: Int?,
    val goalsConceded: Int?,
    val tackles: Int?,
    val redCards: Int?,
    val chancesCreated: Int?,
    val yellowRedCards: Int?,
    val passesSuccessful: Int?,
    val yellowCards: Int?,
    val goalsByHead: Int?,
    val dribblesCompleted: Int?,
    val cornerKicks: Int?,
    val clearances: Int?,
    val shotsFaced: Int?,
    val ownGoals: Int?,
    val matchesPlayed: Int?,
    val goalsScored: Int?,
    val cards: Int?,
    val crossesSuccessful: Int?,
    val lossesOfPossession: Int?,
    val goalsByPenalty: Int?,
    val interceptions: Int?,
    val crosses: Int?,
    val penaltiesSaved: Int?,
    val longPasses: Int?,
    val assists: Int?,
    val minutesPlayed: Int?,
    val penaltiesMissed: Int?,
    val longPassesSuccessful: Int?,
    val offsides: Int?,
    val substitutedIn: Int?,
    val tacklesSuccessful: Int?,
    val passes: Int?,
    val shotsOnTarget: Int?,
    val penaltiesFaced: Int?,
    val cleanSheets: Int?
)
