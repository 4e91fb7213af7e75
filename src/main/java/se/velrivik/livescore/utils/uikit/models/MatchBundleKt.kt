@file:JvmName("MatchBundleKt")

package se.velrivik.livescore.utils.uikit.models

import se.velrivik.livescore.domain.ContextEntityType
import se.velrivik.livescore.domain.ContextualEntity
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.domain.notifications.NotificationEntityType
import se.velrivik.livescore.domain.notifications.NotificationStatus
import se.velrivik.livescore.domain.notifications.RelatedEntity
import se.velrivik.livescore.domain.toContextEntityState

/**
 * Flattens a match into a bundle. Team logos and the tournament flag use the thumbnail size.
 */
fun MatchContract.toMatchBundle() = MatchBundle(
    matchId = id,
    homeTeamId = homeTeam.id,
    awayTeamId = awayTeam.id,
    homeTeamName = homeTeam.name,
    awayTeamName = awayTeam.name,
    homeTeamSex = homeTeam.sex,
    awayTeamSex = awayTeam.sex,
    kickoffTimeStamp = kickoffAtInMs,
    tournamentId = tournament.id,
    tournamentName = tournament.name,
    tournamentFlagUrl = tournament.region.flagImage?.thumbnail.orEmpty(),
    tournamentAgeGroup = tournament.ageGroup,
    matchStatus = status,
    matchStatusDetail = statusDetail,
    score = score,
    eliminatedSide = eliminatedSide,
    homeTeamThumbnailImageUrl = homeTeam.badgeImage?.thumbnail.orEmpty(),
    awayTeamThumbnailImageUrl = awayTeam.badgeImage?.thumbnail.orEmpty(),
    matchLength = matchTime.length,
    currentTime = matchTime.current,
    addedTime = matchTime.added,
    disabledFeatures = disabledFeatures,
    homeTeamMainColor = homeTeam.mainColor,
    awayTeamMainColor = awayTeam.mainColor,
    series = series,
    stages = stages,
    round = round
)

/**
 * The state is derived from matchStatus, so the entity reflects the status captured in the bundle,
 * not a live one.
 */
fun MatchBundle.toContextualEntity() = ContextualEntity(
    id = matchId,
    name = ContextualEntity.getNameForMatch(homeTeamName, awayTeamName),
    type = ContextEntityType.MATCH,
    state = matchStatus.toContextEntityState()
)

/**
 * Builds a fresh entity whose status always starts as NONE, regardless of any notifications
 * already set for the match.
 */
fun MatchBundle.toNotificationEntity(): NotificationEntity {

    return NotificationEntity(
        id = matchId,
        name = "$homeTeamName - $awayTeamName",
        status = NotificationStatus.NONE,
        type = NotificationEntityType.MATCH,
        iconUrl = tournamentFlagUrl,
        relatedEntities = listOf(
            RelatedEntity(homeTeamId, NotificationEntityType.TEAM),
            RelatedEntity(awayTeamId, NotificationEntityType.TEAM),
            RelatedEntity(tournamentId, NotificationEntityType.TOURNAMENT)
        )
    )
}
