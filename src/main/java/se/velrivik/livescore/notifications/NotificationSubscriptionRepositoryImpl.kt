/*
 * Serves notification subscription state as Rx streams and hands every subscription change to
 * NotificationSubscriptionService. Reads come from the subscription, entity, followed-items and
 * default-category data sources and from settings. For a match, its active categories are its own
 * categories plus those of its related entities. observeAllCategoriesActiveForEntity builds that
 * union through observeLockedCategories, observeCategoriesForRelatedEntities and
 * getNotificationEntityFromIdentifier. applyDefaultNotificationsIfNotPresented reads that combined
 * view once to decide whether defaults are applied. The class keeps no mutable state of its own,
 * so ordering between calls is left to the data sources and the service.
 */
package se.velrivik.livescore.notifications

import io.reactivex.Completable
import io.reactivex.Observable
import logging.Logger
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.SetDefaultNotificationsEvent
import se.velrivik.livescore.domain.NotificationSelection
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.domain.notifications.NotificationEntityType
import se.velrivik.livescore.domain.notifications.NotificationEntityType.Companion.getTrackingValue
import se.velrivik.livescore.domain.notifications.NotificationSubscription
import se.velrivik.livescore.domain.notifications.RelatedEntity
import se.velrivik.livescore.domain.notifications.toEntity
import se.velrivik.livescore.multiball.persistence.core.database.data_source.DefaultNotificationCategoriesDataSource
import se.velrivik.livescore.multiball.persistence.core.database.data_source.FollowedItemsDataSource
import se.velrivik.livescore.multiball.persistence.core.database.data_source.GetFollowedItemsResult
import se.velrivik.livescore.multiball.persistence.core.database.data_source.NotificationEntityDataSource
import se.velrivik.livescore.multiball.persistence.core.database.data_source.NotificationSubscriptionsDataSource
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.schedulers.SchedulersFactory

class NotificationSubscriptionRepositoryImpl(private val dataSettings: DataSettings,
                                             private val schedulers: SchedulersFactory,
                                             private val notificationSubscriptionsDataSource: NotificationSubscriptionsDataSource,
                                             private val notificationEntityDataSource: NotificationEntityDataSource,
                                             private val followedItemsDataSource: FollowedItemsDataSource,
                                             private val defaultNotificationCategoriesDataSource: DefaultNotificationCategoriesDataSource,
                                             private val notificationSubscriptionService: NotificationSubscriptionService,
                                             private val analyticsEngine: AnalyticsEngine) : NotificationSubscriptionRepository {

    override fun observeTournamentsWithNotifications(): Observable<List<Long>> =
            notificationSubscriptionsDataSource.observeTournamentsWithNotifications()

    override fun observeAllActiveNotifications(): Observable<List<NotificationSubscription>> =
            notificationSubscriptionsDataSource.observeAllActiveNotificationSubscriptions()

    override fun observeNotificationCategoriesForEntity(entity: NotificationEntity) =
            notificationSubscriptionsDataSource.observeNotificationCategoriesForEntity(entity)

    /**
     * subscribeOn moves the data-source subscription onto the io scheduler, and observeOn delivers
     * each emission on commonPool. It is the only read here that sets threading; the others
     * inherit whatever their data source does.
     */
    override fun observeDefaultNotifications(): Observable<List<NotificationCategory>> =
            defaultNotificationCategoriesDataSource.observeDefaultNotificationCategories()
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.commonPool())

    /**
     * Muted matches come from DataSettings, not from the subscription tables, so muting a match
     * leaves its categories unchanged.
     */
    override fun observeMutedMatches(): Observable<List<Long>> = dataSettings.observeMutedMatches()

    override fun observePlayersWithNotifications() = notificationSubscriptionsDataSource.observePlayersWithNotifications()

    override fun observeTeamsWithNotifications() = notificationSubscriptionsDataSource.observeTeamsWithNotifications()

    /**
     * concatMapMaybe looks up one identifier at a time in input order, so the list keeps that
     * order. Identifiers whose Maybe completes empty are dropped, so the list can be shorter than
     * the input. toList emits a single list once all lookups finish. An empty input gives an empty
     * list.
     */
    override fun getNotificationEntityFromIdentifier(identifiers: List<NotificationEntity.Identifier>): Observable<List<NotificationEntity>> =
            Observable.fromIterable(identifiers).concatMapMaybe { notificationEntityDataSource.getNotificationEntity(it.id, it.type) }.toList().toObservable()

    override fun observeNotificationEntities(): Observable<List<NotificationEntity>> =
            notificationEntityDataSource.observeAllNotificationEntities()

    override fun observeNotificationEntityWithDefault(defaultEntity: NotificationEntity): Observable<NotificationEntity> =
            notificationEntityDataSource.observeNotificationEntityWithDefault(defaultEntity)

    override fun observeFollowedTeams(): Observable<List<Team>> =
            followedItemsDataSource.observeFollowedTeams().map {
                // An Error result becomes an empty list, so subscribers cannot tell a failed read
                // from having no followed teams, and the stream keeps running.
                when (it) {
                    is GetFollowedItemsResult.Error -> emptyList()
                    is GetFollowedItemsResult.Success -> it.teams
                }
            }

    override fun observeFollowedPlayers(): Observable<List<Player>> =
            followedItemsDataSource.observeFollowedPlayers().map {
                // Mapped the same way as teams: Error gives an empty list of players.
                when (it) {
                    is GetFollowedItemsResult.Error -> emptyList()
                    is GetFollowedItemsResult.Success -> it.players
                }
            }

    /**
     * switchMap drops the previous locked-category subscription each time the entity's own
     * categories change. Both streams must emit before any result appears.
     */
    override fun observeAllCategoriesActiveForEntity(entity: NotificationEntity): Observable<List<NotificationCategory>> =
            notificationSubscriptionsDataSource.observeNotificationCategoriesForEntity(entity).switchMap { notificationCategories ->
                observeLockedCategories(entity).map {
                    // union keeps the own categories first and removes duplicates. For example,
                    // own [A, B] with locked {team: [B, C]} gives [A, B, C].
                    notificationCategories.union(it.values.flatten()).toList()
                }
            }

    override fun addNotificationsForSelections(selections: List<NotificationSelection.WithStatus>) =
            notificationSubscriptionService.addNotificationSubscriptionsForEntities(selections)

    override fun applyCustomNotificationsForSelection(selection: NotificationSelection.WithStatus.Customize) =
            notificationSubscriptionService.applyCustomNotificationsForSelection(selection)

    override fun applyDefaultNotificationsForEntity(notificationEntity: NotificationEntity, trackingContext: String) =
            notificationSubscriptionService.applyDefaultNotificationSubscriptionsForEntities(listOf(notificationEntity)).doOnComplete {
                analyticsEngine.track(SetDefaultNotificationsEvent(trackingContext, notificationEntity.type.getTrackingValue()))
            }

    /**
     * take(1) makes this a one-time check of the current active categories; later changes do not
     * re-trigger it. Inherited categories count, so a match whose team already has categories
     * keeps them and gets no defaults.
     */
    override fun applyDefaultNotificationsIfNotPresented(notificationEntity: NotificationEntity, trackingContext: String) =
            observeAllCategoriesActiveForEntity(notificationEntity).take(1).switchMapCompletable { reason ->
                if(reason.isEmpty()) {
                    Logger.log("No categories for $notificationEntity")
                    applyDefaultNotificationsForEntity(notificationEntity, trackingContext)
                } else {
                    Logger.log("Categories for $notificationEntity: $reason")
                    Completable.complete()
                }
            }

    /**
     * Delegates directly to the service; nothing here clears the observed streams, which update
     * only as the data sources emit.
     */
    override fun removeAllNotifications() = notificationSubscriptionService.removeAllNotificationSubscriptions()

    override fun addCustomNotificationsForEntity(entity: NotificationEntity, categories: List<NotificationCategory>) =
            notificationSubscriptionService.addCustomNotificationCategoriesForEntity(entity, categories)

    /**
     * The single entity is wrapped in a list because the service works on lists of entities.
     */
    override fun removeAllNotificationsForEntities(notificationEntity: NotificationEntity) =
            notificationSubscriptionService.removeAllNotificationsForEntities(listOf(notificationEntity))

    // Only matches inherit categories from their related entities
    override fun observeLockedCategories(entity: NotificationEntity): Observable<Map<NotificationEntity, List<NotificationCategory>>> {
        // Emits a single empty map and completes, so for non-match entities and matches with no
        // related entities the union in observeAllCategoriesActiveForEntity is just the entity's own categories.
        if(entity.type != NotificationEntityType.MATCH || entity.relatedEntities.isEmpty()) return Observable.just(emptyMap())
        // Related categories are keyed by identifier and then resolved to full entities. Entities
        // the lookup cannot find are dropped, and filterValues removes related entities with no
        // categories. For example, team T1 with [GOAL] and player P1 with [] give {T1: [GOAL]}.
        // Each change in related categories re-runs the lookup through switchMap.
        return observeCategoriesForRelatedEntities(entity.relatedEntities).switchMap { relatedCategories ->
            getNotificationEntityFromIdentifier(relatedCategories.keys.toList()).map { relatedNotificationEntities ->
                relatedNotificationEntities.map { it to (relatedCategories[it.identifier] ?: emptyList()) }.toMap().filterValues { it.isNotEmpty() }
            }
        }
    }

    override fun removeCustomNotificationsForEntity(entity: NotificationEntity, categories: List<NotificationCategory>) =
            notificationSubscriptionService.removeCustomNotificationCategoriesForEntity(entity, categories)

    /**
     * A category of no entity is stored as a custom category of the entity of no type (id 0,
     * UNKNOWN), the device's own subscription.
     */
    override fun addCustomNotificationCategory(category: NotificationCategory) =
            addCustomNotificationsForEntity(NotificationEntity(id = 0, type = NotificationEntityType.UNKNOWN), listOf(category))

    /**
     * Uses the same id 0 UNKNOWN entity as addCustomNotificationCategory, so adds and removes act
     * on one subscription.
     */
    override fun removeCustomNotificationCategory(category: NotificationCategory) =
            removeCustomNotificationsForEntity(NotificationEntity(id = 0, type = NotificationEntityType.UNKNOWN), listOf(category))

    override fun addDefaultNotificationCategories(notificationCategories: List<NotificationCategory>) =
            notificationSubscriptionService.addDefaultNotificationCategories(notificationCategories)

    override fun removeDefaultNotificationCategories(notificationCategories: List<NotificationCategory>) =
            notificationSubscriptionService.removeDefaultNotificationCategories(notificationCategories)

    /**
     * combineLatest keeps one category stream per related entity. It first emits only after every
     * stream has emitted once, then re-emits on any change. The combiner receives an untyped
     * array, hence the unchecked cast; array index i matches relatedEntities[i]. With an empty
     * list, combineLatest completes without emitting, which observeLockedCategories avoids by
     * checking first. If two related entities share an id and type, toMap keeps the later one.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeCategoriesForRelatedEntities(relatedEntities: List<RelatedEntity>):
            Observable<Map<NotificationEntity.Identifier, List<NotificationCategory>>> =
            Observable.combineLatest(
                    relatedEntities.map { relatedEntity -> notificationSubscriptionsDataSource.observeNotificationCategoriesForEntity(relatedEntity.toEntity()) },
                    { categoriesPerEntity -> categoriesPerEntity.mapIndexed { index, list -> relatedEntities[index] to list as List<NotificationCategory> } }
            ).map { categoriesPerRelatedEntity ->
                categoriesPerRelatedEntity.map { (relatedEntity, categories) ->
                    NotificationEntity.Identifier(relatedEntity.id, relatedEntity.type) to categories
                }.toMap()
            }

}
