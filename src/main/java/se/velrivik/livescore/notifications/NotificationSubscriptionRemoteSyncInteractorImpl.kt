/*
 * Pushes locally pending notification subscription additions and removals to the push backend,
 * then asks the data source to verify the matching pending action. The two observe methods
 * debounce pending lists from the data source and feed them into a shared relay. notificationSyncs
 * drains that relay serially, using the current FCM token for each request. Requests only flow
 * while both an observe stream and notificationSyncs are subscribed.
 */
package se.velrivik.livescore.notifications

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.HttpException
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NetworkError
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.domain.notifications.NotificationSubscription
import se.velrivik.livescore.multiball.persistence.core.database.data_source.NotificationSubscriptionsDataSource
import se.velrivik.livescore.multiball.persistence.core.database.entities.PendingNotificationSubscriptionAction
import se.velrivik.livescore.multiball.persistence.data_settings.FcmSettings
import se.velrivik.livescore.multiball.persistence.data_settings.error.NullFcmTokenException
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.utils.rx.completable.deferred
import logging.Logger
import java.io.IOException
import java.util.concurrent.TimeUnit

class NotificationSubscriptionRemoteSyncInteractorImpl(
    private val notificationSubscriptionsDataSource: NotificationSubscriptionsDataSource,
    private val pushSystemInteractor: PushSystemInteractor,
    private val fcmSettings: FcmSettings,
    private val analyticsEngine: AnalyticsEngine,
    private val schedulers: SchedulersFactory,
    private val debounceSeconds: Long
) : NotificationSubscriptionRemoteSyncInteractor {

    private sealed class SyncRequest {
        abstract val subscriptions: List<NotificationSubscription>

        data class Add(override val subscriptions: List<NotificationSubscription>) : SyncRequest()
        data class Remove(override val subscriptions: List<NotificationSubscription>) : SyncRequest()
    }

    /**
     * A PublishRelay keeps no history, so requests accepted while nobody subscribes to
     * notificationSyncs are lost.
     */
    private val syncRequests: Relay<SyncRequest> = PublishRelay.create()

    override fun notificationSyncs(): Completable {

        // concatMapCompletable handles one request at a time in arrival order, so an Add and a
        // Remove never reach the backend concurrently.
        return syncRequests.concatMapCompletable { syncRequest ->
            val fcmToken = fcmSettings.fcmToken

            fcmToken?.let {
                // Verification runs only after the push completes. onErrorComplete turns a failure
                // into completion, so one failed request does not terminate notificationSyncs.
                pushToBackend(syncRequest, it)
                    .andThen(verifySyncPerformed(syncRequest).deferred())
                    .doOnError { trackError(it) }
                    .onErrorComplete()
            } ?: Completable.complete().also {

                analyticsEngine.track(
                    NonFatalError(
                        NullFcmTokenException(),
                        "Fcm token is null at NotificationSubscriptionRemoteSyncInteractor.notificationSyncs()"
                    )
                )
            }
        }
    }

    override fun observeNotificationsToBeAdded(): Observable<List<NotificationSubscription>> {
        // Empty lists are skipped. With debounceSeconds = 5, changes at 0, 2 and 4 s yield a
        // single Add at 9 s carrying the latest list.
        return notificationSubscriptionsDataSource.observeNotificationSubscriptionsPendingToBeAdded()
            .filter { it.isNotEmpty() }
            .debounce(debounceSeconds, TimeUnit.SECONDS, schedulers.computation())
            .doOnNext { syncRequests.accept(SyncRequest.Add(it)) }
    }

    override fun observeNotificationsToBeRemoved(): Observable<List<NotificationSubscription>> {
        return notificationSubscriptionsDataSource.observeNotificationSubscriptionsPendingToBeRemoved()
            .filter { it.isNotEmpty() }
            .debounce(debounceSeconds, TimeUnit.SECONDS, schedulers.computation())
            .doOnNext { syncRequests.accept(SyncRequest.Remove(it)) }
    }

    private fun pushToBackend(request: SyncRequest, token: String): Completable {

        return when (request) {
            is SyncRequest.Add -> pushSystemInteractor.addSubscriptions(token, request.subscriptions)
            is SyncRequest.Remove -> pushSystemInteractor.removeSubscriptions(token, request.subscriptions)
        }
    }

    /**
     * HTTP failures are tracked as network errors. Other IOExceptions, such as lost connectivity,
     * are only logged, and any other error is tracked as non-fatal.
     */
    internal fun trackError(e: Throwable) {
        Logger.d(e)
        when (e) {
            is HttpException -> analyticsEngine.track(NetworkError(e))
            !is IOException -> analyticsEngine.track(NonFatalError(e))
        }
    }

    /**
     * Maps the request kind to the pending action the data source should confirm.
     */
    private fun verifySyncPerformed(request: SyncRequest): Completable {
        val action = when (request) {
            is SyncRequest.Add -> PendingNotificationSubscriptionAction.ADD
            is SyncRequest.Remove -> PendingNotificationSubscriptionAction.REMOVE
        }

        return notificationSubscriptionsDataSource.verifyNotificationSubscriptionActionPerformed(action)
    }
}
