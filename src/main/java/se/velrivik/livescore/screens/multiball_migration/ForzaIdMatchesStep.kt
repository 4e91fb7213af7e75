/*
 * Migrates match subscriptions, followed matches and muted matches from monorail forza ids to
 * multiball ids. It fetches the multiball matches for every id in the response's forza id map,
 * retries them by the manager's strategy and turns them into domain matches. From those matches it
 * builds notification entities and subscriptions, followed-match records that share one timestamp,
 * and the list of muted multiball ids. It then hands all four to the manager to save. The monorail
 * lists are compared against forza ids, while the saved records carry multiball ids.
 */
package se.velrivik.livescore.screens.multiball_migration

import io.reactivex.Completable
import io.reactivex.CompletableSource
import se.velrivik.livescore.domain.iconUrl
import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.domain.notifications.NotificationEntityType
import se.velrivik.livescore.domain.notifications.NotificationStatus
import se.velrivik.livescore.domain.notifications.NotificationSubscription
import se.velrivik.livescore.domain.relatedEntities
import se.velrivik.livescore.multiball.api.model.response.DemuxForzaIdResponse
import se.velrivik.livescore.multiball.persistence.core.database.mappers.toFollowedMatch
import se.velrivik.livescore.sql.SubscriptionDao
import se.velrivik.livescore.utils.rx.observable.retryWithStrategy
import se.velrivik.livescore.utils.uikit.displayNameWithSex

/**
 * Acts as a function from the demux response to a completable; the monorail id lists hold forza
 * ids and are only read.
 */
class ForzaIdMatchesStep(
        private val manager: MigrationManager,
        private val monorailMatchesSubscriptionIds: List<Long>,
        private val monorailFollowedMatchesIds: List<Long>,
        private val monorailMutedMatchesIds: List<Long>,
        private val monorailDefaultMatchesIds: List<Long>,
        private val monorailCustomMatchesIds: List<Long>,
        private val monorailMatchesSubscriptions: List<SubscriptionDao.RawSubscription>,
        ) : (DemuxForzaIdResponse) -> CompletableSource {

    override fun invoke(demuxForzaIdResponse: DemuxForzaIdResponse): CompletableSource {
        val forzaIds = demuxForzaIdResponse.forzaIds

        // With no forza ids there is nothing to map, so the step completes without calling the
        // data source.
        return if (forzaIds.isEmpty()) {
            Completable.complete()
        } else {
            // The map's values are the multiball ids requested; each lookup below matches a
            // fetched match by that id, so an id the source did not return is skipped.
            manager.multiballDataSource.getMatches(forzaIds.values)
                .retryWithStrategy(manager.retryStrategy)
                .map { it.toDomainMatches() }
                .switchMapCompletable { multiballMatches ->
                    val notificationEntities: MutableList<NotificationEntity> = mutableListOf()
                    // Both lists are filled as side effects of the lambda below, which must run
                    // before saveMultiballMatches receives them; each new emission from getMatches
                    // starts with fresh lists.
                    val notificationSubscriptions: MutableList<NotificationSubscription> = mutableListOf()

                    // subs
                    manager.attachMultiballIdAndMapNotNull(
                            monorailMatchesSubscriptionIds,
                            forzaIds
                    ) { multiballId: Long, forzaId: Long ->
                        multiballMatches
                                .firstOrNull { it.id == multiballId }?.let { matchMultiball ->
                                    notificationEntities += NotificationEntity(
                                            id = matchMultiball.id,
                                            type = NotificationEntityType.MATCH,
                                            name = "${matchMultiball.homeTeam.displayNameWithSex(manager.resources, false)} - ${matchMultiball.awayTeam.displayNameWithSex(manager.resources, false)}",
                                            status = when {
                                                // Order matters: an id in both the default and
                                                // custom lists gets DEFAULT, so forza id 7 in both
                                                // yields DEFAULT, not CUSTOMIZE.
                                                forzaId in monorailDefaultMatchesIds -> NotificationStatus.DEFAULT
                                                forzaId in monorailCustomMatchesIds -> NotificationStatus.CUSTOMIZE
                                                else -> NotificationStatus.NONE
                                            },
                                            iconUrl = matchMultiball.iconUrl,
                                            relatedEntities = matchMultiball.relatedEntities
                                    )
                                    // Each category other than UNDEFINED for this forza id becomes
                                    // one subscription keyed by the multiball match id, so two
                                    // valid categories give two subscriptions.
                                    manager.getNotificationCategoryFor(
                                            monorailMatchesSubscriptions,
                                            forzaId,
                                    ).filter { it != NotificationCategory.UNDEFINED }.forEach { category ->
                                        notificationSubscriptions += NotificationSubscription(
                                                entityId = matchMultiball.id,
                                                entityType = NotificationEntityType.MATCH,
                                                notificationCategory = category,
                                        )
                                    }
                                }
                    }

                    // Read once so that every followed match converted below gets the same
                    // timestamp.
                    val currentDateTime = manager.timeProvider.now()

                    // followed
                    val followedMatches = manager.attachMultiballIdAndMapNotNull(
                            monorailFollowedMatchesIds,
                            forzaIds
                    ) { multiballId: Long, forzaId: Long ->
                        multiballMatches
                                .firstOrNull { it.id == multiballId }
                                ?.toFollowedMatch(currentDateTime)
                    }

                    // muted
                    val mutedMatches = manager.attachMultiballIdAndMapNotNull(
                            monorailMutedMatchesIds,
                            forzaIds
                    ) { multiballId, forzaId -> multiballId }

                    // Muted matches are just the mapped multiball ids; the step completes or fails
                    // with the completable returned here.
                    manager.saveMultiballMatches(
                            followedMatches,
                            notificationEntities,
                            notificationSubscriptions,
                            mutedMatches
                    )
                }
        }
    }
}
