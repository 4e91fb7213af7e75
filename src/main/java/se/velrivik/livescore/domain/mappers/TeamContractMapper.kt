/*
 * Maps TeamContract to Team, reusing a Team and otherwise rebuilding it with nested parts mapped
 * by their converters.
 */
package se.velrivik.livescore.domain.mappers

import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.TeamContract

fun TeamContract.toDomain() : Team {
    return if (this is Team) {
        this
    } else {
        Team(
            id,
            name,
            sex,
            ageGroup,
            isNational,
            mainColor,
            region.toDomain(),
            badgeImage.toDomain(),
            backgroundImage.toDomain(),
            analytics?.toDomain()
        )
    }
}

/**
 * Also serves the player mapper's teams; order and count are kept.
 */
fun List<TeamContract>.toDomain() : List<Team> {
    return map(TeamContract::toDomain)
}
