/*
 * Converts an event report into a goal live feed entry by copying its identity, score, team,
 * player and user fields. The raw match minute is split using the period's end minute: the regular
 * minute is capped there, and any overflow becomes added time.
 */
package se.velrivik.livescore.activities.match

import se.velrivik.livescore.legacy.api.model.entities.GoalLiveFeed
import se.velrivik.livescore.legacy.api.model.entities.LiveFeed
import se.velrivik.livescore.legacy.api.model.entities.PeriodType
import se.velrivik.livescore.reporting.EventReport

private fun getAddedMatchMinute(matchMinute: Int, periodType: PeriodType): Int? {
    val cap = when (periodType) {
        PeriodType.FIRST_HALF -> 45
        PeriodType.SECOND_HALF -> 90
        PeriodType.FIRST_EXTRA -> 105
        else -> 120
    }
    // Yields null rather than zero when the minute does not pass the cap, e.g. minute 40 in the
    // first half.
    return (matchMinute - cap).coerceAtLeast(0).takeIf { it > 0 }
}

private fun getRegularMatchMinute(matchMinute: Int, periodType: PeriodType): Int {
    val cap = when (periodType) {
        PeriodType.FIRST_HALF -> 45
        PeriodType.SECOND_HALF -> 90
        PeriodType.FIRST_EXTRA -> 105
        else -> 120
    }
    return minOf(cap, matchMinute)
}

fun EventReport.toLiveFeed(): LiveFeed = GoalLiveFeed().also {
    it.id =event_id
    it.matchId = matchId
    it.flag =goalType
    it.homeTeamScore =homeTeamGoals
    it.awayTeamScore = awayTeamGoals
    it.teamId = teamId
    it.playerName = playerName
    it.playerId = playerId
    it.period = periodType
    it.userId = userId
    it.userName = userName
    // Minute 93 in the second half gives regular minute 90 and added time 3.
    it.matchMinute = getRegularMatchMinute(matchMinute, periodType)
    it.addedTime = getAddedMatchMinute(matchMinute, periodType)
}
