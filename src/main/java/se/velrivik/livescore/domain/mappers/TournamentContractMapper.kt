/*
 * Maps TournamentContract to Tournament, reusing a Tournament and otherwise rebuilding it with
 * badge, region, optional current season and analytics converted by their own mappers.
 */
package se.velrivik.livescore.domain.mappers

import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.domain.TournamentContract

fun TournamentContract.toDomain() : Tournament {
    return if (this is Tournament) {
        this
    } else {
        Tournament(
            id,
            name,
            badge.toDomain(),
            priority,
            localPriority,
            region.toDomain(),
            sex,
            ageGroup,
            currentSeason?.toDomain(),
            analytics?.toDomain()
        )
    }
}
