package se.velrivik.livescore.domain

import se.velrivik.livescore.domain.notifications.NotificationEntityType
import se.velrivik.livescore.domain.notifications.RelatedEntity

/**
 * The entities a match's notifications relate to: its two teams first, then its tournament (the
 * order MatchNotificationsBundle.toNotificationEntity uses).
 */
fun MatchContract.getRelatedEntities(): List<RelatedEntity> = listOf(
    RelatedEntity(homeTeam.id, NotificationEntityType.TEAM),
    RelatedEntity(awayTeam.id, NotificationEntityType.TEAM),
    RelatedEntity(tournament.id, NotificationEntityType.TOURNAMENT)
)
