/*
 * Exposes a notification-subscription DAO as reactive streams, running each query on the io
 * scheduler and delivering results on the common pool. Most read methods pass DAO streams through
 * configureSchedulers; some also map stored entities to domain subscriptions or sort subscribed
 * ids into buckets by entity type. The match-list and category queries leave out rows whose
 * pending action is REMOVE. verifyNotificationSubscriptionActionPerformed settles a pending
 * action: ADD rows are reset to NONE and REMOVE rows are deleted.
 */
package se.velrivik.livescore.multiball.persistence.core.database.data_source

import io.reactivex.Completable
import io.reactivex.Observable
import logging.Logger
import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.domain.notifications.NotificationEntityType
import se.velrivik.livescore.domain.notifications.NotificationSubscription
import se.velrivik.livescore.multiball.persistence.core.database.dao.NotificationSubscriptionDao
import se.velrivik.livescore.multiball.persistence.core.database.entities.MatchListEntitiesWithNotifications
import se.velrivik.livescore.multiball.persistence.core.database.entities.PendingNotificationSubscriptionAction
import se.velrivik.livescore.multiball.persistence.core.database.mappers.toDomain
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.utils.kotlin.exhaustive

class NotificationSubscriptionsDataSourceImpl(
    private val dao: NotificationSubscriptionDao,
    private val schedulers: SchedulersFactory
) : NotificationSubscriptionsDataSource {

    /**
     * Emits the DAO's active subscriptions as domain objects on every DAO emission, with no
     * duplicate filtering.
     */
    override fun observeAllActiveNotificationSubscriptions(): Observable<List<NotificationSubscription>> {
        return dao
            .getAllActiveNotificationSubscriptions()
            .configureSchedulers()
            .map { it.map { subscriptionEntity -> subscriptionEntity.toDomain() } }
    }

    /**
     * distinctUntilChanged comes before the mapping, so an unchanged row list from the DAO
     * produces no new bucket object.
     */
    override fun observeAllMatchListEntitiesWithNotifications(): Observable<MatchListEntitiesWithNotifications> {
        return dao
            .getAllNotificationSubscriptionsInTypesExceptForAction(
                action = PendingNotificationSubscriptionAction.REMOVE,
                entityTypes = listOf(
                    NotificationEntityType.TEAM,
                    NotificationEntityType.TOURNAMENT,
                    NotificationEntityType.MATCH
                )
            )
            .distinctUntilChanged()
            .configureSchedulers()
            .map {
                // New lists are built for each emission, so each emitted object reflects only that
                // row list.
                val matchIds = mutableListOf<Long>()
                val teamIds = mutableListOf<Long>()
                val tournamentIds = mutableListOf<Long>()
                val playerIds = mutableListOf<Long>()

                // Example: rows (5, MATCH), (9, TEAM), (5, TEAM) give matchIds [5] and teamIds [9,
                // 5]. Order follows the rows, and one id can appear in several buckets.
                it.forEach { (entityId, entityType) ->
                    when (entityType) {
                        NotificationEntityType.MATCH -> matchIds.add(entityId)
                        NotificationEntityType.TEAM -> teamIds.add(entityId)
                        NotificationEntityType.TOURNAMENT -> tournamentIds.add(entityId)
                        // The query's type filter does not include PLAYER, so playerIds stays
                        // empty for rows that match that filter.
                        NotificationEntityType.PLAYER -> playerIds.add(entityId)
                        // UNKNOWN rows are logged and dropped rather than failing the stream.
                        NotificationEntityType.UNKNOWN -> Logger.warn("Wrong type of NotificationSubscriptionAndIdHolder.")
                    }.exhaustive
                }

                // Arguments are passed in match, tournament, team, player order, which differs
                // from the order the lists are declared in.
                MatchListEntitiesWithNotifications(matchIds, tournamentIds, teamIds, playerIds)
            }
    }

    override fun observeMatchesWithNotifications() =
        dao
            .observeMatchesWithNotifications()
            .configureSchedulers()

    /**
     * Uses the entity's id and type together as the key; categories whose subscription is pending
     * REMOVE are left out.
     */
    override fun observeNotificationCategoriesForEntity(entity: NotificationEntity) =
        dao
            .getNotificationCategoriesForEntityExceptForPendingAction(
                entityId = entity.id,
                entityType = entity.type,
                action = PendingNotificationSubscriptionAction.REMOVE
            )
            .configureSchedulers()

    override fun observeNotificationSubscriptionsPendingToBeAdded(): Observable<List<NotificationSubscription>> {
        return dao
            .getNotificationSubscriptionsPendingToBeAdded()
            .configureSchedulers()
            .map { it.map { subscription -> subscription.toDomain() } }
            .distinctUntilChanged()
    }

    override fun observeNotificationSubscriptionsPendingToBeRemoved(): Observable<List<NotificationSubscription>> {
        return dao
            .getNotificationSubscriptionsPendingToBeRemoved()
            .configureSchedulers()
            .map { it.map { subscription -> subscription.toDomain() } }
            .distinctUntilChanged()
    }

    override fun observePlayersWithNotifications() =
        dao
            .observePlayersWithNotifications()
            .configureSchedulers()

    override fun observeTeamsWithNotifications() =
        dao
            .observeTeamsWithNotifications()
            .configureSchedulers()

    override fun observeTournamentsWithNotifications() =
        dao
            .observeTournamentsWithNotifications()
            .configureSchedulers()

    /**
     * The action selects the DAO call; the callable runs when the Completable is subscribed, on
     * the io scheduler.
     */
    override fun verifyNotificationSubscriptionActionPerformed(action: PendingNotificationSubscriptionAction) =
        Completable
            .fromCallable {
                when (action) {
                    // For confirmed additions, the rows are kept and their pending flag is cleared
                    // to NONE.
                    PendingNotificationSubscriptionAction.ADD ->
                        dao
                            .updatePendingActions(
                                action = action,
                                newAction = PendingNotificationSubscriptionAction.NONE
                            )

                    // For confirmed removals, the rows are deleted entirely.
                    PendingNotificationSubscriptionAction.REMOVE ->
                        dao
                            .deleteNotificationSubscriptionsWithPendingAction(action)

                    // NONE has nothing to settle.
                    PendingNotificationSubscriptionAction.NONE -> {
                        Completable.complete()
                    }
                }
            }
            .configureSchedulers()

    /**
     * subscribeOn runs the DAO query on the io scheduler, and observeOn delivers each emission on
     * the common pool, so mapping chained after this call runs there.
     */
    private fun <T> Observable<T>.configureSchedulers() =
        subscribeOn(schedulers.io())
            .observeOn(schedulers.commonPool())

    /**
     * Applies the same scheduler pair to a Completable, whose completion signal is delivered on
     * the common pool.
     */
    private fun Completable.configureSchedulers() =
        subscribeOn(schedulers.io())
            .observeOn(schedulers.commonPool())
}
