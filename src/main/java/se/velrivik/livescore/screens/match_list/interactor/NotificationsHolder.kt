/*
 * Pairs match list entities that have notifications with the ids of muted matches.
 */
package se.velrivik.livescore.screens.match_list.interactor

import se.velrivik.livescore.multiball.persistence.core.database.entities.MatchListEntitiesWithNotifications

data class NotificationsHolder(
    val entities: MatchListEntitiesWithNotifications,
    val mutedMatchIds: List<Long>,
)
