/*
 * Declares the storage contract for notification settings, with every operation returning an
 * RxJava Completable that reports completion or error. It covers adding and removing default
 * categories and per-entity custom categories, applying them to entities, clearing all
 * subscriptions, and restoring saved entities together with their subscriptions.
 */
package se.velrivik.livescore.multiball.persistence.core.database.notification

import io.reactivex.Completable

import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.domain.notifications.NotificationEntityType
import se.velrivik.livescore.domain.notifications.NotificationSubscription

interface NotificationDbInteractor {
    
    fun addCustomNotificationCategoriesForEntity(entity: NotificationEntity, notificationCategories: List<NotificationCategory>): Completable
    
    fun addDefaultNotificationCategories(notificationCategories: List<NotificationCategory>): Completable
    
    fun applyCustomNotificationsForEntity(entity: NotificationEntity, notificationCategories: List<NotificationCategory>): Completable
    
    fun applyDefaultNotificationsForEntities(entities: List<NotificationEntity>): Completable
    
    fun removeAllNotificationSubscriptions(): Completable
    
    fun removeAllNotificationsForEntities(entities: List<NotificationEntity>): Completable
    
    fun removeCustomNotificationCategoriesForEntity(entity: NotificationEntity, notificationCategories: List<NotificationCategory>): Completable
    
    fun removeDefaultNotificationCategories(notificationCategories: List<NotificationCategory>): Completable
    
    fun restoreEntitiesAndSubscriptions(entities: List<NotificationEntity>, subscriptions: List<NotificationSubscription>): Completable
    
    /**
     * Takes the entity as an id plus a NotificationEntityType rather than a NotificationEntity;
     * the interface leaves open when the Runnable runs relative to the removal.
     */
    fun runAndRemoveAllNotificationsFromEntity(entityId: Long, entityType: NotificationEntityType, runnable: Runnable): Completable
    
    fun runAndSetDefaultNotificationsToEntity(entity: NotificationEntity, runnable: Runnable): Completable
}
