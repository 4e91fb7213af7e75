/*
 * Turns stored team rows, read through TeamContract, into domain teams, and turns domain teams
 * into followed-team or home-team rows; region and images go through their own mappers.
 */
package se.velrivik.livescore.multiball.persistence.core.database.mappers

import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.multiball.persistence.core.database.entities.FollowedTeam
import se.velrivik.livescore.multiball.persistence.core.database.entities.HomeTeam
import se.velrivik.livescore.multiball.persistence.core.database.entities.TeamContract

/**
 * A null colour list becomes an empty list, but a null region throws NullPointerException; the
 * last, unnamed argument is always null.
 */
internal fun TeamContract.toDomain() = Team(
    id = id,
    name = name,
    sex = sex?.toDomain(),
    ageGroup = ageGroup,
    isNational = isNational,
    mainColor = mainColor ?: emptyList(),
    region = region!!.toDomain(),
    badgeImage = badgeImage.toDomain(),
    backgroundImage = backgroundImage.toDomain(),
    null
)

/**
 * Sex is stored without conversion, and analytics is converted only when it is present.
 */
internal fun Team.toFollowedTeam() = FollowedTeam(
    id = id,
    name = name,
    sex = sex,
    ageGroup = ageGroup,
    isNational = isNational,
    mainColor = mainColor,
    region = region.toDb(),
    badgeImage = badgeImage.toDb(),
    backgroundImage = backgroundImage.toDb(),
    analytics = analytics?.toDb()
)

/**
 * The unnamed argument after region is always null, and localPriority is 0 unless the caller
 * passes one.
 */
internal fun Team.toHomeTeamWithPriority(localPriority: Long = 0L) = HomeTeam(
    id = id,
    name = name,
    sex = sex,
    ageGroup = ageGroup,
    isNational = isNational,
    mainColor = mainColor,
    region = region.toDb(),
    null,
    localPriority = localPriority,
    badgeImage = badgeImage.toDb(),
    backgroundImage = backgroundImage.toDb(),
    analytics = analytics?.toDb()
)
