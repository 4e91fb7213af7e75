/*
 * Declares the contract for syncing notification subscriptions: one Completable for the sync work
 * and two streams emitting lists of subscriptions to be added and removed.
 */
package se.velrivik.livescore.notifications

import io.reactivex.Completable
import io.reactivex.Observable
import se.velrivik.livescore.domain.notifications.NotificationSubscription

interface NotificationSubscriptionRemoteSyncInteractor {
    fun notificationSyncs(): Completable
    fun observeNotificationsToBeAdded(): Observable<List<NotificationSubscription>>
    fun observeNotificationsToBeRemoved(): Observable<List<NotificationSubscription>>
}
