/*
 * Keeps the device's notification subscriptions in step between the local database and the push
 * backend. Most write methods hand their arguments straight to NotificationDbInteractor; only
 * addNotificationSubscriptionsForEntities first loads the default categories and expands each
 * selection into concrete subscriptions. Calls that reach PushSystemInteractor report failures to
 * AnalyticsEngine. pulse turns errors into false. reset watches the active subscriptions, removes
 * malformed ones and sends the rest. The reset stream completes after the first successful send.
 */
package se.velrivik.livescore.notifications

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.CompletableSubject
import retrofit2.HttpException
import java.io.IOException
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NetworkError
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.domain.NotificationSelection
import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.domain.notifications.NotificationEntityType
import se.velrivik.livescore.domain.notifications.NotificationSubscription
import se.velrivik.livescore.domain.notifications.ResetReason
import se.velrivik.livescore.multiball.persistence.core.database.data_source.DefaultNotificationCategoriesDataSource
import se.velrivik.livescore.multiball.persistence.core.database.data_source.NotificationSubscriptionsDataSource
import se.velrivik.livescore.multiball.persistence.core.database.notification.NotificationDbInteractor

class NotificationSubscriptionServiceImpl(
    private val notificationSubscriptionsDataSource: NotificationSubscriptionsDataSource,
    private val defaultNotificationCategoriesDataSource: DefaultNotificationCategoriesDataSource,
    private val pushSystemInteractor: PushSystemInteractor,
    private val analyticsEngine: AnalyticsEngine,
    private val notificationDbInteractor: NotificationDbInteractor,
) : NotificationSubscriptionService {

    /**
     * Expands selections into one subscription per entity and category. Default selections take
     * every default category, and custom selections take only their own categories.
     */
    private fun buildNotificationSubscriptionsFromSelections(
        notifications: List<NotificationSelection.WithStatus>,
        defaultCategories: List<NotificationCategory>
    ): List<NotificationSubscription> {
        val defaultNotifications = notifications.filterIsInstance<NotificationSelection.WithStatus.Default>()
        val customNotifications = notifications.filterIsInstance<NotificationSelection.WithStatus.Customize>()
        // Example: two Default selections and three default categories yield six subscriptions.
        val defaultSubscriptions = defaultNotifications.flatMap { selection ->
            defaultCategories.map { NotificationSubscription(selection.entity.id, selection.entity.type, it) }
        }

        val customSubscriptions = customNotifications.flatMap { selection ->
            selection.categories.map { NotificationSubscription(selection.entity.id, selection.entity.type, it) }
        }
        // union drops subscriptions that compare equal and keeps first-seen order. An entity
        // listed as Default with defaults [A, B] and as Customize with [B, C] yields A, B and C,
        // provided NotificationSubscription equality compares these fields.
        return defaultSubscriptions.union(customSubscriptions).toList()
    }

    /**
     * HTTP failures go to NetworkError. Other IOExceptions, such as dropped connections, are not
     * tracked. Any other throwable becomes a NonFatalError.
     */
    private fun Throwable.trackError() {
        when (this) {
            is HttpException -> analyticsEngine.track(NetworkError(this))
            !is IOException -> analyticsEngine.track(NonFatalError(this))
        }
    }

    override fun addCustomNotificationCategoriesForEntity(
        entity: NotificationEntity,
        categories: List<NotificationCategory>
    ): Completable = notificationDbInteractor.addCustomNotificationCategoriesForEntity(entity, categories)

    override fun addDefaultNotificationCategories(categories: List<NotificationCategory>): Completable =
        notificationDbInteractor.addDefaultNotificationCategories(categories)

    /**
     * Nothing is written until the default categories arrive. Each emission of that source
     * triggers another restore.
     */
    override fun addNotificationSubscriptionsForEntities(selections: List<NotificationSelection.WithStatus>): Completable {
        return defaultNotificationCategoriesDataSource.getDefaultNotificationCategories().flatMapCompletable { defaultCategories ->
            val entities = selections.map { it.entity }.distinct()
            notificationDbInteractor.restoreEntitiesAndSubscriptions(
                entities = entities,
                subscriptions = buildNotificationSubscriptionsFromSelections(selections, defaultCategories)
            )
        }
    }

    override fun applyCustomNotificationsForSelection(selection: NotificationSelection.WithStatus.Customize): Completable = notificationDbInteractor.applyCustomNotificationsForEntity(
        entity = selection.entity,
        notificationCategories = selection.categories
    )

    override fun applyDefaultNotificationSubscriptionsForEntities(entities: List<NotificationEntity>): Completable =
        notificationDbInteractor.applyDefaultNotificationsForEntities(entities)

    /**
     * After tracking, an error is replaced by a single false and the stream then completes, so
     * subscribers never see the error.
     */
    override fun pulse(fcmToken: String): Observable<Boolean> = pushSystemInteractor.pulse(fcmToken).onErrorReturn {
        it.trackError()
        false
    }

    override fun removeAllNotificationSubscriptions(): Completable =
        notificationDbInteractor.removeAllNotificationSubscriptions()

    override fun removeAllNotificationsForEntities(entities: List<NotificationEntity>): Completable =
        notificationDbInteractor.removeAllNotificationsForEntities(entities)

    override fun removeCustomNotificationCategoriesForEntity(entity: NotificationEntity, categories: List<NotificationCategory>): Completable =
        notificationDbInteractor.removeCustomNotificationCategoriesForEntity(entity, categories)

    override fun removeDefaultNotificationCategories(categories: List<NotificationCategory>): Completable =
        notificationDbInteractor.removeDefaultNotificationCategories(categories)

    /**
     * Inside run, onComplete() and this refer to the CompletableSubject, which acts as a stop
     * signal for the whole chain.
     */
    override fun reset(fcmToken: String, previousFcmToken: String?, reason: ResetReason): Completable =
        CompletableSubject.create().run {
            // Every new list of active subscriptions starts another backend reset, until one of
            // them succeeds.
            subscriptionsDataSourceActive().map { originalSubs ->
                val toFilter = originalSubs.filter {
                    // A subscription is malformed when its category is UNDEFINED or its entity
                    // type is UNKNOWN. Either flag alone is enough to drop it.
                    it.notificationCategory == NotificationCategory.UNDEFINED ||
                        it.entityType == NotificationEntityType.UNKNOWN
                }
                if (toFilter.isNotEmpty()) {
                    val message = buildString {
                        appendLine("Malformed subscriptions filtered:")
                        append(debugMessage(toFilter))
                    }
                    analyticsEngine.track(NonFatalError(IllegalStateException(message)))
                }
                // Example: five active subscriptions with one UNDEFINED category leave four to
                // send, and that one is reported.
                originalSubs.minus(toFilter.toSet())
            }.flatMapCompletable { subs ->
                pushSystemInteractor.reset(
                    fcmToken = fcmToken,
                    reason = reason,
                    previousFcmToken = previousFcmToken,
                    subscriptions = subs
                ).doOnComplete {
                    // Completing the subject triggers takeUntil below, which ends the returned
                    // Completable and stops listening for further subscription lists.
                    onComplete()
                }.doOnError {
                    // The error is only logged here. It still propagates and fails the returned
                    // Completable.
                    analyticsEngine.track(
                        NonFatalError(
                            it,
                            "Reset notifications failed.\n" +
                                "fcmToken = $fcmToken\n" +
                                "previousFcmToken = $previousFcmToken\n" +
                                "reason = $reason"
                        )
                    )
                    // The subscription dump is tracked as a separate event, so a long list does
                    // not crowd out the token and reason details.
                    analyticsEngine.track(NonFatalError(it, "subs:\n${debugMessage(subs)}"))
                }
            }.takeUntil(
                // Ends the stream once the first reset has completed successfully
                this
            )
        }

    private fun subscriptionsDataSourceActive(): Observable<List<NotificationSubscription>> =
        notificationSubscriptionsDataSource.observeAllActiveNotificationSubscriptions()
}
