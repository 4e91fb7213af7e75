/*
 * Migrates a user's team data into the multiball store once a response of forza ids arrives.
 * invoke fetches the matching teams with retries and converts them to domain form. It then walks
 * the constructor's monorail id lists to build followed teams, prioritised home teams,
 * notification entities and notification subscriptions. All four go to the manager in a single
 * save call. The manager also supplies the data source, the retry strategy and the id pairing.
 */
package se.velrivik.livescore.screens.multiball_migration

import io.reactivex.Completable
import io.reactivex.CompletableSource
import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.domain.notifications.NotificationEntityType
import se.velrivik.livescore.domain.notifications.NotificationStatus
import se.velrivik.livescore.domain.notifications.NotificationSubscription
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.multiball.api.model.response.DemuxForzaIdResponse
import se.velrivik.livescore.multiball.persistence.core.database.mappers.toFollowedTeam
import se.velrivik.livescore.multiball.persistence.core.database.mappers.toHomeTeamWithPriority
import se.velrivik.livescore.sql.SubscriptionDao
import se.velrivik.livescore.utils.rx.observable.retryWithStrategy

/**
 * Used as an RxJava mapping function. The default and custom lists only decide the notification
 * status of teams found through the subscription id list.
 */
internal class MigrateTeamsFunction(
    private val manager: MigrationManager,
    private val monorailFollowedTeamsIds: List<Long>,
    private val monorailHomeTeamsIds: List<Long>,
    private val monorailTeamsSubscriptionIds: List<Long>,
    private val monorailDefaultTeamsIds: List<Long>,
    private val monorailCustomTeamsIds: List<Long>,
    private val monorailTeamsSubscriptions: List<SubscriptionDao.RawSubscription>
) : (DemuxForzaIdResponse) -> CompletableSource {

    /**
     * Returns a completable that finishes when the save does; errors from the save, or fetch
     * errors the retry strategy does not absorb, surface through it.
     */
    override fun invoke(demuxForzaIdResponse: DemuxForzaIdResponse): CompletableSource {
        val forzaIds = demuxForzaIdResponse.forzaIds
        // With no forza ids there is nothing to look up, so it completes at once without calling
        // the data source.
        if (forzaIds.isEmpty()) {
            return Completable.complete()
        }

        // Only the map's values go to the data source; pairing monorail ids with multiball ids is
        // left to the manager, which gets the same map.
        return manager.multiballDataSource
            .getTeams(forzaIds.values)
            .retryWithStrategy(manager.retryStrategy)
            .map { it.toDomain() }
            .switchMapCompletable { multiballTeams ->
                val notificationEntities = mutableListOf<NotificationEntity>()
                // Both lists are created inside the switch, so each emitted team list starts
                // empty; switchMapCompletable drops an earlier emission's save when a new list
                // arrives.
                val notificationSubscriptions = mutableListOf<NotificationSubscription>()

                // For a monorail id whose multiball team is missing from the fetched list, the
                // lambda yields null instead of a followed team.
                val followedTeams = manager.attachMultiballIdAndMapNotNull(monorailFollowedTeamsIds, forzaIds) { multiballId, _ ->
                    multiballTeams.find { it.id == multiballId }?.toFollowedTeam()
                }

                // Priority is the monorail id's position in the home list, so the old order
                // survives: for [7, 3, 9] the team for id 3 gets priority 1, and a repeated id
                // takes its first index.
                val homeTeams = manager.attachMultiballIdAndMapNotNull(monorailHomeTeamsIds, forzaIds) { multiballId, monorailId ->
                    multiballTeams.find { it.id == multiballId }?.toHomeTeamWithPriority(
                        monorailHomeTeamsIds.indexOf(monorailId).toLong()
                    )
                }

                // Run for its side effects: each matched subscribed team adds one entity and its
                // subscriptions to the two lists above.
                manager.attachMultiballIdAndMapNotNull(monorailTeamsSubscriptionIds, forzaIds) { multiballId, monorailId ->
                    multiballTeams.find { it.id == multiballId }?.let { findResult ->
                        val id = findResult.id

                        notificationEntities.add(
                            NotificationEntity(
                                id = id,
                                type = NotificationEntityType.TEAM,
                                name = findResult.name,
                                status = when {
                                    // Default is checked first, so an id in both lists becomes
                                    // DEFAULT; an id in neither gets NONE.
                                    monorailDefaultTeamsIds.contains(monorailId) -> NotificationStatus.DEFAULT
                                    monorailCustomTeamsIds.contains(monorailId) -> NotificationStatus.CUSTOMIZE
                                    else -> NotificationStatus.NONE
                                },
                                iconUrl = findResult.badgeImage.thumbnail
                            )
                        )

                        val categories = manager.getNotificationCategoryFor(
                            monorailTeamsSubscriptions,
                            monorailId
                        )
                        categories.forEach {
                            // UNDEFINED categories are dropped, so a team can end up with an
                            // entity but no subscriptions.
                            if (it != NotificationCategory.UNDEFINED) {
                                notificationSubscriptions.add(
                                    NotificationSubscription(
                                        entityId = id,
                                        entityType = NotificationEntityType.TEAM,
                                        notificationCategory = it
                                    )
                                )
                            }
                        }
                    }
                }

                // The completable returned here is what the switch waits on, so the whole
                // migration finishes only when this save does.
                return@switchMapCompletable manager.saveMultiballTeams(
                    followedTeams,
                    homeTeams,
                    notificationEntities,
                    notificationSubscriptions
                )
            }
    }
}
