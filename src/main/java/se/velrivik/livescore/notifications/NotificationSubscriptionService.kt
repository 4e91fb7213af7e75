package se.velrivik.livescore.notifications

import io.reactivex.Completable
import io.reactivex.Observable
import se.velrivik.livescore.domain.NotificationSelection
import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.domain.notifications.ResetReason

/**
 * Higher-level operations on notification subscriptions. Most take lists of entities or categories
 * and return Completable. pulse() reports its result as a Boolean stream for the given token.
 */
interface NotificationSubscriptionService {

    /** Sends pulse for provided token */
    fun pulse(fcmToken: String): Observable<Boolean>

    /** Removes all notification subscriptions */
    fun removeAllNotificationSubscriptions(): Completable

    /** Applies default notification subscriptions for provided entities */
    fun applyDefaultNotificationSubscriptionsForEntities(entities: List<NotificationEntity>): Completable

    /** Resets service*/
    fun reset(fcmToken: String, previousFcmToken: String?, reason: ResetReason): Completable

    /** Removed all notification subscriptions for entities provided */
    fun removeAllNotificationsForEntities(entities: List<NotificationEntity>): Completable

    /** Removes custom notification subscriptions */
    fun removeCustomNotificationCategoriesForEntity(entity: NotificationEntity, categories: List<NotificationCategory>): Completable

    /** Applies custom set of notifications to provided selection */
    fun applyCustomNotificationsForSelection(selection: NotificationSelection.WithStatus.Customize): Completable

    /** Adds default notifications to provided selection */
    fun addNotificationSubscriptionsForEntities(selections: List<NotificationSelection.WithStatus>): Completable

    /** Adds default set of notification categories */
    fun addDefaultNotificationCategories(categories: List<NotificationCategory>): Completable

    /** Removes default set of notification categories */
    fun removeDefaultNotificationCategories(categories: List<NotificationCategory>): Completable

    /** Adds custom set of notification for provided entity */
    fun addCustomNotificationCategoriesForEntity(entity: NotificationEntity, categories: List<NotificationCategory>): Completable
}
