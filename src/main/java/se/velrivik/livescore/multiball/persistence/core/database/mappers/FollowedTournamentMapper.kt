/*
 * Turns a domain tournament into a FollowedTournament row, converting badge, region, current
 * season and analytics through their toDb mappers.
 */
package se.velrivik.livescore.multiball.persistence.core.database.mappers

import se.velrivik.livescore.domain.TournamentContract
import se.velrivik.livescore.multiball.persistence.core.database.entities.FollowedTournament

/**
 * The server priority is copied as it is, while localPriority comes from the caller and is
 * Long.MAX_VALUE when left out.
 */
internal fun TournamentContract.toFollowedTournamentWithPriority(localPriority: Long = Long.MAX_VALUE) =
    FollowedTournament(
        id = id,
        name = name,
        badge = badge?.toDb(),
        priority = priority,
        localPriority = localPriority,
        region = region.toDb(),
        sex = sex,
        ageGroup = ageGroup,
        currentSeason = currentSeason?.toDb(),
        analytics = analytics?.toDb()
    )
