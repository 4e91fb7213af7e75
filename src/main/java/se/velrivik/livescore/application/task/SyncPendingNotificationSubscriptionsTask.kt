/*
 * Keeps pending notification subscription changes syncing with the remote side, unless the
 * multiball migration still needs to run. The add and remove streams are subscribed only between
 * each ON_RESUME and the next ON_PAUSE of the lifecycle stream. notificationSyncs stays subscribed
 * from start onward. All subscriptions are held in one CompositeDisposable.
 */
package se.velrivik.livescore.application.task

import android.app.Application
import androidx.lifecycle.Lifecycle
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import logging.log
import se.velrivik.livescore.core.application.ApplicationTask
import se.velrivik.livescore.multiball.persistence.migration_settings.MigrationSettings
import se.velrivik.livescore.multiball.persistence.migration_settings.needToMigrate
import se.velrivik.livescore.notifications.NotificationSubscriptionRemoteSyncInteractor

class SyncPendingNotificationSubscriptionsTask(
        private val lifecycleStream: Observable<Lifecycle.Event>,
        private val notificationSubscriptionRemoteSyncInteractor: NotificationSubscriptionRemoteSyncInteractor,
        private val migrationSettings: MigrationSettings
) : ApplicationTask {

    private val subscriptionDisposables = CompositeDisposable()

    override fun start(app: Application) {
        // Returns before subscribing to anything, so no syncing happens while migration is
        // pending.
        if(migrationSettings.multiballMigrationStatus.needToMigrate()) {
            log("SyncPendingNotificationSubscriptionsTask blocked.")
            return
        }
        subscriptionDisposables += lifecycleStream
                .filter { it == Lifecycle.Event.ON_RESUME }
                .switchMap {
                    Observable.merge(listOf(notificationSubscriptionRemoteSyncInteractor.observeNotificationsToBeAdded(),
                            notificationSubscriptionRemoteSyncInteractor.observeNotificationsToBeRemoved()))
                            .takeUntil(lifecycleStream.filter { it == Lifecycle.Event.ON_PAUSE })
                }
                .subscribe()

        subscriptionDisposables += notificationSubscriptionRemoteSyncInteractor.notificationSyncs().subscribe()
    }

}
