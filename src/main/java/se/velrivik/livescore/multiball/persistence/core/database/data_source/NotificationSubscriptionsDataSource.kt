/*
 * Declares how notification subscriptions are read, along with the ids of teams, players,
 * tournaments and matches that have notifications, mostly as Observable streams. The streams of
 * subscriptions pending addition and removal sit next to
 * verifyNotificationSubscriptionActionPerformed, which takes a
 * PendingNotificationSubscriptionAction and returns a Completable.
 */
package se.velrivik.livescore.multiball.persistence.core.database.data_source

import io.reactivex.Completable
import io.reactivex.Observable
import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.domain.notifications.NotificationSubscription
import se.velrivik.livescore.multiball.persistence.core.database.entities.MatchListEntitiesWithNotifications
import se.velrivik.livescore.multiball.persistence.core.database.entities.PendingNotificationSubscriptionAction

interface NotificationSubscriptionsDataSource {

    fun observeAllActiveNotificationSubscriptions(): Observable<List<NotificationSubscription>>

    fun observeNotificationCategoriesForEntity(entity: NotificationEntity): Observable<List<NotificationCategory>>

    fun verifyNotificationSubscriptionActionPerformed(action: PendingNotificationSubscriptionAction): Completable

    fun observeNotificationSubscriptionsPendingToBeRemoved(): Observable<List<NotificationSubscription>>

    fun observeNotificationSubscriptionsPendingToBeAdded(): Observable<List<NotificationSubscription>>

    fun observeTeamsWithNotifications(): Observable<List<Long>>

    fun observePlayersWithNotifications(): Observable<List<Long>>

    fun observeTournamentsWithNotifications(): Observable<List<Long>>

    fun observeMatchesWithNotifications(): Observable<List<Long>>

    /**
     * Each emission is one combined MatchListEntitiesWithNotifications value rather than a
     * separate list of ids per kind.
     */
    fun observeAllMatchListEntitiesWithNotifications(): Observable<MatchListEntitiesWithNotifications>
}
