package se.velrivik.livescore.notifications

import io.reactivex.Completable
import io.reactivex.Observable
import se.velrivik.livescore.domain.NotificationSelection
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.domain.notifications.NotificationSubscription
import se.velrivik.livescore.domain.notifications.RelatedEntity

/**
 * Local store of notification subscriptions and the entities and categories behind them. Observe
 * methods return streams, and changes return Completable. The Long lists hold ids of tournaments,
 * teams, players or matches. Only the two default-applying methods take the FCM token explicitly;
 * the others receive none.
 */
interface NotificationSubscriptionRepository {

    /** Fetches active notifications subscription */
    fun observeAllActiveNotifications(): Observable<List<NotificationSubscription>>

    /** Observes notification entities for provided identifiers */
    fun getNotificationEntityFromIdentifier(identifiers: List<NotificationEntity.Identifier>): Observable<List<NotificationEntity>>

    /** Observes notification categories associated with provided entity */
    fun observeNotificationCategoriesForEntity(entity: NotificationEntity): Observable<List<NotificationCategory>>

    /** Observes all default notification categories */
    fun observeDefaultNotifications(): Observable<List<NotificationCategory>>

    /** Observes all default notification categories with possible override for provided entity */
    fun observeNotificationEntityWithDefault(entity: NotificationEntity): Observable<NotificationEntity>

    /** Observes only active categories for entity */
    fun observeAllCategoriesActiveForEntity(entity: NotificationEntity): Observable<List<NotificationCategory>>

    /** Observes list of tournaments with active notifications */
    fun observeTournamentsWithNotifications(): Observable<List<Long>>

    /** Observes list of teams with active notifications */
    fun observeTeamsWithNotifications(): Observable<List<Long>>

    /** Observes list of players with active notifications */
    fun observePlayersWithNotifications(): Observable<List<Long>>

    /** Observes all muted matches  */
    fun observeMutedMatches(): Observable<List<Long>>

    /** Observes possible notification entities */
    fun observeNotificationEntities(): Observable<List<NotificationEntity>>

    /** For provided entity gets categories locked to entity due to rules */
    fun observeLockedCategories(entity: NotificationEntity): Observable<Map<NotificationEntity, List<NotificationCategory>>>

    /** Associates list of categories with provided entity */
    fun addCustomNotificationsForEntity(entity: NotificationEntity, categories: List<NotificationCategory>): Completable

    /** Removes association of list of categories with provided entity */
    fun removeCustomNotificationsForEntity(entity: NotificationEntity, categories: List<NotificationCategory>): Completable

    /** Observes categories for entities attached to related entity */
    fun observeCategoriesForRelatedEntities(relatedEntities: List<RelatedEntity>): Observable<Map<NotificationEntity.Identifier, List<NotificationCategory>>>

    /** Applies custom notifications for provided selection */
    fun applyCustomNotificationsForSelection(selection: NotificationSelection.WithStatus.Customize): Completable

    /** Applies default notifications for provided entity */
    fun applyDefaultNotificationsForEntity(entity: NotificationEntity, fcmToken: String): Completable

    /** Applies default notifications if there is no override for provided entity*/
    fun applyDefaultNotificationsIfNotPresented(entity: NotificationEntity, fcmToken: String): Completable

    /** Adds notifications for provided selections */
    fun addNotificationsForSelections(selections: List<NotificationSelection.WithStatus>): Completable

    /** Removes notifications for provided entity */
    fun removeAllNotificationsForEntities(entity: NotificationEntity): Completable

    /** Subscribes to a category that belongs to no entity (such as the daily news) */
    fun addCustomNotificationCategory(category: NotificationCategory): Completable

    /** Removes the subscription to a category that belongs to no entity */
    fun removeCustomNotificationCategory(category: NotificationCategory): Completable

    /** Adds default notification categories */
    fun addDefaultNotificationCategories(categories: List<NotificationCategory>): Completable

    /** Removes default notification categories */
    fun removeDefaultNotificationCategories(categories: List<NotificationCategory>): Completable

    /** Removes all notifications */
    fun removeAllNotifications(): Completable

    /** Observing the teams the user follows */
    fun observeFollowedTeams(): Observable<List<Team>>

    /** Observing the players the user follows */
    fun observeFollowedPlayers(): Observable<List<Player>>
}
