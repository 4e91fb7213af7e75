/*
 * Converts team data between stored entities and the domain Team. Reading from any TeamContract
 * yields a Team. Writing goes to either a FollowedTeam or a HomeTeam, and the sex and region
 * fields are converted through their own mappers.
 */
package se.velrivik.livescore.multiball.database.mappers

import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.multiball.database.entities.FollowedTeam
import se.velrivik.livescore.multiball.database.entities.HomeTeam
import se.velrivik.livescore.multiball.database.entities.TeamContract

/**
 * A null mainColor from storage becomes an empty list, so the domain Team never holds null there.
 */
fun TeamContract.toDomain(): Team {
    return Team(
        id = id,
        name = name,
        sex = sex.toDomain(),
        ageGroup = ageGroup,
        isNational = isNational,
        mainColor = mainColor ?: emptyList(),
        region = region.toDomain(),
    )
}

fun Team.toFollowedTeam(): FollowedTeam {
    return FollowedTeam(
        id = id,
        name = name,
        sex = sex.toDb(),
        ageGroup = ageGroup,
        isNational = isNational,
        mainColor = mainColor,
        region = region.toDb(),
    )
}

/**
 * The eighth HomeTeam argument is always passed as null. localPriority comes from the caller and
 * defaults to 0.
 */
fun Team.toHomeTeamWithPriority(localPriority: Long = 0L): HomeTeam {
    return HomeTeam(
        id = id,
        name = name,
        sex = sex.toDb(),
        ageGroup = ageGroup,
        isNational = isNational,
        mainColor = mainColor,
        region = region.toDb(),
        null,
        localPriority,
    )
}
