/*
 * Builds a FollowedPlayer database record from a domain player. The player's own fields go into an
 * FpPlayer, and each of the player's teams goes into an FpTeam. Nested region, image and analytics
 * values are converted by the shared toDb mappers. Only toFollowedPlayer is visible outside this
 * file.
 */
package se.velrivik.livescore.multiball.persistence.core.database.mappers

import se.velrivik.livescore.domain.PlayerContract
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.multiball.persistence.core.database.entities.FollowedPlayer
import se.velrivik.livescore.multiball.persistence.core.database.entities.FpPlayer
import se.velrivik.livescore.multiball.persistence.core.database.entities.FpTeam

internal fun PlayerContract.toFollowedPlayer() =
    FollowedPlayer(
        player = this.toFollowedPlayerPlayer(),
        teams = teams.toFollowedPlayerTeams()
    )

/**
 * Nullable nested values such as region, photo and analytics stay null rather than being
 * converted; every other field is copied as it is.
 */
private fun PlayerContract.toFollowedPlayerPlayer() =
    FpPlayer(
        id = id,
        firstName = firstName,
        lastName = lastName,
        nickName = nickName,
        shirtNumber = shirtNumber,
        height = height,
        weight = weight,
        position = position,
        preferredFoot = preferredFoot,
        region = region?.toDb(),
        sex = sex,
        birthDate = birthDate,
        photo = photo?.toDb(),
        analytics = analytics?.toDb()
    )

/**
 * Unlike the player's region, a team's region is non-null and is always converted; images and
 * analytics stay null when absent.
 */
private fun TeamContract.toFollowedPlayerTeam() =
    FpTeam(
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
 * Keeps list order and size, so an empty team list gives an empty list.
 */
private fun List<TeamContract>.toFollowedPlayerTeams() =
    map { it.toFollowedPlayerTeam() }
