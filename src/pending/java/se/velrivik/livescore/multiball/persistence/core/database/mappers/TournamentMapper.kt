/*
 * Converts stored tournaments into domain tournaments and converts domain tournaments into
 * followed-tournament rows, passing badge, region and season to their own mappers.
 */
package se.velrivik.livescore.multiball.persistence.core.database.mappers

import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.multiball.persistence.core.database.entities.FollowedTournament
import se.velrivik.livescore.multiball.persistence.core.database.entities.TournamentContract

/**
 * The current season is converted only when it is present, and the last, unnamed argument is
 * always null.
 */
internal fun TournamentContract.toDomain() = Tournament(
    id = id,
    name = name,
    badge = badge.toDomain(),
    priority = priority,
    localPriority = localPriority,
    region = region.toDomain(),
    ageGroup = ageGroup,
    currentSeason = currentSeason?.toDomain(),
    null
)

/**
 * The tournament's own localPriority is not copied; the row stores the parameter, which is the
 * largest Long unless the caller passes one.
 */
internal fun Tournament.toFollowedTournamentWithPriority(localPriority: Long = Long.MAX_VALUE) = FollowedTournament(
    localPriority = localPriority,
    id = id,
    name = name,
    priority = priority,
    badge = badge.toDb(),
    region = region.toDb(),
    ageGroup = ageGroup,
    currentSeason = currentSeason?.toDb()
)
