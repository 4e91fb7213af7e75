/*
 * Turns any MatchContract into a TeamWidgetMatch for storage. It reuses the object when it already
 * is one; otherwise it builds a copy whose teams, tournament, match time, red cards and score are
 * converted to their widget or database forms.
 */
package se.velrivik.livescore.multiball.persistence.core.database.mappers

import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.multiball.persistence.core.database.entities.TeamWidgetMatch

fun MatchContract.toTeamWidgetMatch(): TeamWidgetMatch =
    if (this is TeamWidgetMatch) {
        // An instance that already has the entity type is returned itself, not copied, so callers
        // hold the same object.
        this
    } else {
        // Home and away teams go through toTeamWidgetTeam, which likewise reuses teams that are
        // already TeamWidgetTeam; score is the only converted part treated as optional.
        TeamWidgetMatch(
            id = id,
            homeTeam = homeTeam.toTeamWidgetTeam(),
            awayTeam = awayTeam.toTeamWidgetTeam(),
            attendance = attendance,
            eliminatedSide = eliminatedSide,
            hasLiveScores = hasLiveScores,
            hasVideos = hasVideos,
            kickoffAtInMs = kickoffAtInMs,
            matchTime = matchTime.toDb(),
            redCards = redCards.toDb(),
            round = round,
            score = score?.toDb(),
            series = series,
            stages = stages,
            status = status,
            statusDetail = statusDetail,
            tournament = tournament.toTeamWidgetTournament(),
            disabledFeatures = disabledFeatures
        )
    }
