/*
 * Builds two database records from a domain team: a FollowedTeam, and a HomeTeam that also carries
 * priority fields. Both convert the non-null region directly and pass the optional images and
 * analytics through the shared toDb mappers, keeping absent ones null.
 */
package se.velrivik.livescore.multiball.persistence.core.database.mappers

import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.multiball.persistence.core.database.entities.FollowedTeam
import se.velrivik.livescore.multiball.persistence.core.database.entities.HomeTeam

/**
 * Carries the same team fields as HomeTeam below but has no priority or localPriority values.
 */
internal fun TeamContract.toFollowedTeam() =
    FollowedTeam(
        id = id,
        name = name,
        sex = sex,
        ageGroup = ageGroup,
        isNational = isNational,
        mainColor = mainColor,
        region = region.toDb(),
        badgeImage = badgeImage?.toDb(),
        backgroundImage = backgroundImage?.toDb(),
        analytics = analytics?.toDb()
    )

/**
 * localPriority defaults to 0, unlike the tournament default of Long.MAX_VALUE; priority is always
 * written as null.
 */
internal fun TeamContract.toHomeTeamWithPriority(localPriority: Long = 0L) =
    HomeTeam(
        id = id,
        name = name,
        sex = sex,
        ageGroup = ageGroup,
        isNational = isNational,
        mainColor = mainColor,
        region = region.toDb(),
        priority = null,
        localPriority = localPriority,
        badgeImage = badgeImage?.toDb(),
        backgroundImage = backgroundImage?.toDb(),
        analytics = analytics?.toDb()
    )
