/*
 * Builds multiball notification and followed-tournament records from tournaments the caller has
 * already fetched, then hands them to the manager to save. Each subscribed monorail tournament id
 * that matches a given tournament adds a notification entity and one subscription per defined
 * category. Each followed id becomes a followed tournament ranked by its position in the followed
 * list. Id pairing uses the forza id map given at construction.
 */
package se.velrivik.livescore.screens.multiball_migration

import io.reactivex.CompletableSource
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.domain.notifications.NotificationEntityType
import se.velrivik.livescore.domain.notifications.NotificationStatus
import se.velrivik.livescore.domain.notifications.NotificationSubscription
import se.velrivik.livescore.multiball.persistence.core.database.mappers.toFollowedTournamentWithPriority
import se.velrivik.livescore.sql.SubscriptionDao

/**
 * Unlike the team function it does no fetching; it only maps the tournament list it is given.
 */
internal class MigrateTournamentsFunction(
    private val manager: MigrationManager,
    private val monorailTournamentsSubscriptionIds: List<Long>,
    private val forzaIds: Map<String, Long>,
    private val monorailFollowedTournamentsIds: List<Long>,
    private val monorailDefaultTournamentsIds: List<Long>,
    private val monorailCustomTournamentsIds: List<Long>,
    private val monorailTournamentsSubscriptions: List<SubscriptionDao.RawSubscription>
) : (List<Tournament>) -> CompletableSource {

    override fun invoke(multiballTournaments: List<Tournament>): CompletableSource {
        // The lists are local to each call, so separate invocations never share entries.
        val notificationEntities = mutableListOf<NotificationEntity>()
        val notificationSubscriptions = mutableListOf<NotificationSubscription>()

        // Run for its side effects on the two lists; a subscribed id with no matching tournament
        // adds nothing.
        manager.attachMultiballIdAndMapNotNull(monorailTournamentsSubscriptionIds, forzaIds) { multiballId, monorailId ->
            multiballTournaments.find { it.id == multiballId }?.let { findResult ->
                val id = findResult.id

                notificationEntities.add(
                    NotificationEntity(
                        id = id,
                        type = NotificationEntityType.TOURNAMENT,
                        name = findResult.name,
                        status = when {
                            // Default wins over custom when an id is in both lists, and an id in
                            // neither gets NONE.
                            monorailDefaultTournamentsIds.contains(monorailId) -> NotificationStatus.DEFAULT
                            monorailCustomTournamentsIds.contains(monorailId) -> NotificationStatus.CUSTOMIZE
                            else -> NotificationStatus.NONE
                        },
                        iconUrl = findResult.region.flagImage.thumbnail
                    )
                )

                val categories = manager.getNotificationCategoryFor(
                    monorailTournamentsSubscriptions,
                    monorailId
                )
                categories.forEach {
                    // UNDEFINED categories are skipped, so a tournament may have an entity without
                    // subscriptions.
                    if (it != NotificationCategory.UNDEFINED) {
                        notificationSubscriptions.add(
                            NotificationSubscription(
                                entityId = id,
                                entityType = NotificationEntityType.TOURNAMENT,
                                notificationCategory = it
                            )
                        )
                    }
                }
            }
        }

        // Priority is the id's index in the followed list: for [12, 5] the tournament for id 5
        // gets priority 1, and a duplicated id takes its first index.
        val followedTournaments = manager.attachMultiballIdAndMapNotNull(monorailFollowedTournamentsIds, forzaIds) { multiballId, monorailId ->
            multiballTournaments.find { it.id == multiballId }?.toFollowedTournamentWithPriority(monorailFollowedTournamentsIds.indexOf(monorailId).toLong())
        }

        // The caller's stream completes when this single save of all three collections does.
        return manager.saveMultiballTournaments(followedTournaments, notificationEntities, notificationSubscriptions)
    }
}
