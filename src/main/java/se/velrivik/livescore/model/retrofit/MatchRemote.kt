/*
 * Converts a network MatchRemote into the legacy Match entity, turning ids into full objects
 * through three repositories and normalising raw wire values. toMatch fetches both teams in one
 * lookup, copies the plain fields, and hands score strings to toScore and the coverage block to
 * toSpecialCoverageType. Status and winner codes go through the legacy enums' fromServerStatus.
 */
package se.velrivik.livescore.model.retrofit

import se.velrivik.livescore.legacy.api.model.entities.MatchLiveStatus
import se.velrivik.livescore.legacy.api.model.entities.Score
import se.velrivik.livescore.legacy.api.model.entities.Team
import se.velrivik.livescore.legacy.api.model.entities.WinnerType
import se.velrivik.livescore.model.remote.old_entities.Match
import se.velrivik.livescore.service.TeamRepository
import se.velrivik.livescore.service.TournamentRepository
import se.velrivik.livescore.service.UniqueTournamentRepository

fun MatchRemote.toMatch(teamRepository: TeamRepository,
                        tournamentRepository: TournamentRepository,
                        uniqueTournamentRepository: UniqueTournamentRepository): Match {
    // Both team ids go in one request, and the result is matched back by id below, so its order
    // does not matter. If no team with an id comes back, find gives null and that side stays unset
    // instead of failing.
    val teams = teamRepository.getTeamsByIds(listOf(homeTeamId, awayTeamId))

    return Match().apply {
        this.id = this@toMatch.id
        this.homeTeam = teams.find { it.id == this@toMatch.homeTeamId }
        this.awayTeam = teams.find { it.id == this@toMatch.awayTeamId }
        this.tournament = tournamentRepository.getTournament(this@toMatch.tournamentId)
        this.kickoffAt = this@toMatch.kickoffAt
        // Each score string goes through toScore, so a missing or empty one leaves the score null,
        // while text with no colon or with non-numeric parts throws.
        this.halftimeScore = this@toMatch.htScore.toScore()
        this.fulltimeScore = this@toMatch.ftScore.toScore()
        setRound(this@toMatch.round)
        this.isCancelled = this@toMatch.cancelled
        this.isPostponed = this@toMatch.isPostponed
        this.currentScore = this@toMatch.currentScore.toScore()
        this.livePeriodStart = this@toMatch.livePeriodStart
        this.matchLiveStatus = MatchLiveStatus.fromServerStatus(this@toMatch.liveStatus)
        this.overtimeScore = this@toMatch.overtimeScore.toScore()
        this.normaltimeScore = this@toMatch.normaltimeScore.toScore()
        this.winner = WinnerType.fromServerStatus(this@toMatch.winner)
        this.aggregatedWinner = WinnerType.fromServerStatus(this@toMatch.aggregatedWinner)
        this.roundNameId = this@toMatch.roundNameId
        setRedCardCounts(this@toMatch.redCardCounts.toIntArray())
        this.uniqueTournament = uniqueTournamentRepository.getUniqueTournamentById(this@toMatch.uniqueTournamentId)
        this.status = this@toMatch.status
        setSpecialCoverageType(this@toMatch.coverage.toSpecialCoverageType())
    }
}

/** The remote score strings are "home:away", as ScoreDeserializer reads them; none or "" is no score. */
fun String?.toScore(): Score? =
    this?.takeIf { it.isNotEmpty() }?.split(":")?.let { Score(it[0].toInt(), it[1].toInt()) }

/** The coverage as Match.CoverageDeserializer ranks it (here livescore 0 stands for a missing one); none stays unset. */
fun Coverage?.toSpecialCoverageType(): Match.SpecialCoverageType? = when {
    // Branch order decides overlaps: livescore 0 beats a delay warning, and a delay warning beats
    // livescore 1. So livescore 1 with a warning gives LATE_MATCH_EVENT, and livescore 1 flagged
    // uncertain, or any other value such as 2, gives NONE.
    this == null -> null
    livescore == 0 -> Match.SpecialCoverageType.NO_LIVE_UPDATES
    isDelayWarning -> Match.SpecialCoverageType.LATE_MATCH_EVENT
    livescore == 1 && !isUncertain -> Match.SpecialCoverageType.EXTENDED_COVERAGE
    else -> Match.SpecialCoverageType.NONE
}
