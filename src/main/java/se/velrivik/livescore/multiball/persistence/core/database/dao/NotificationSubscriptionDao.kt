/*
 * Tracks notification subscriptions per entity and category. The pendingAction column marks rows
 * waiting to be added to or removed from elsewhere. Rows marked REMOVE count as gone: the observe
 * and active queries exclude them, so an unsubscribe shows at once while the row stays until
 * deleteNotificationSubscriptionsWithPendingAction runs. Bulk updates move rows between markers,
 * and the wrapper methods at the end fix the entity type and the action so callers need not pass
 * them.
 */
package se.velrivik.livescore.multiball.persistence.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Observable
import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.domain.notifications.NotificationEntityType
import se.velrivik.livescore.multiball.persistence.core.database.entities.NotificationSubscription
import se.velrivik.livescore.multiball.persistence.core.database.entities.NotificationSubscriptionIdAndTypeHolder
import se.velrivik.livescore.multiball.persistence.core.database.entities.PendingNotificationSubscriptionAction
import se.velrivik.livescore.multiball.persistence.core.database.entities.PendingNotificationSubscriptionAction.ADD
import se.velrivik.livescore.multiball.persistence.core.database.entities.PendingNotificationSubscriptionAction.REMOVE

@Dao
abstract class NotificationSubscriptionDao {
    /**
     * With IGNORE, an incoming row whose primary key already exists is dropped and the stored row
     * and its pendingAction stay unchanged. Use updateSubscriptions to change existing rows.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertNotificationSubscriptions(categories: List<NotificationSubscription>)

    /**
     * Rows are matched by primary key, and entries with no stored row change nothing.
     */
    @Update
    abstract fun updateSubscriptions(categories: List<NotificationSubscription>)

    @Delete
    abstract fun removeNotificationSubscriptions(subscriptions: List<NotificationSubscription>)

    /**
     * Every row carrying one marker is moved to another. For example, updatePendingActions(ADD,
     * REMOVE) turns all rows awaiting addition into rows awaiting removal.
     */
    @Query("""
        UPDATE notification_subscriptions
        SET pendingAction = :newAction
        WHERE pendingAction = :action
        """)
    abstract fun updatePendingActions(action: PendingNotificationSubscriptionAction, newAction: PendingNotificationSubscriptionAction)

    /**
     * With no WHERE clause, every row in the table gets the same marker.
     */
    @Query("""
        UPDATE notification_subscriptions
        SET pendingAction = :action
    """)
    abstract fun updatePendingActionForAll(action: PendingNotificationSubscriptionAction)

    /**
     * This updates all category rows of one entity at once, such as marking each subscription of
     * one team REMOVE.
     */
    @Query("""
        UPDATE notification_subscriptions
        SET pendingAction = :action
        WHERE entityId = :entityId AND entityType = :entityType
        """
    )
    abstract fun updateAllPendingActionsForEntity(action: PendingNotificationSubscriptionAction, entityId: Long, entityType: NotificationEntityType)

    /**
     * Rows are physically deleted, unlike a REMOVE marker, which only hides them from the queries
     * below.
     */
    @Query("""
        DELETE FROM notification_subscriptions
        WHERE pendingAction = :action
        """
    )
    abstract fun deleteNotificationSubscriptionsWithPendingAction(action: PendingNotificationSubscriptionAction)

    @Query("""
        SELECT * FROM notification_subscriptions
        WHERE pendingAction != :action
        """)
    abstract fun getAllNotificationSubscriptionsExceptForAction(action: PendingNotificationSubscriptionAction): Observable<List<NotificationSubscription>>

    /**
     * Only id and type are selected into the holder. An empty entityTypes list matches no rows.
     */
    @Query(
        """
        SELECT entityId, entityType FROM notification_subscriptions
        WHERE pendingAction != :action AND entityType IN (:entityTypes)
        """)
    abstract fun getAllNotificationSubscriptionsInTypesExceptForAction(action: PendingNotificationSubscriptionAction, entityTypes: List<NotificationEntityType>): Observable<List<NotificationSubscriptionIdAndTypeHolder>>

    /**
     * There is no DISTINCT, so an entity subscribed to three categories appears three times in the
     * emitted list.
     */
    @Query(
            """
        SELECT entityId FROM notification_subscriptions
        WHERE pendingAction != :action AND entityType = :entityType
        """)
    abstract fun getAllEntityIdsForTypeExceptForPendingAction(entityType: NotificationEntityType, action: PendingNotificationSubscriptionAction): Observable<List<Long>>

    /**
     * The result has one element per category row of that entity that does not carry the given
     * marker.
     */
    @Query(
            """
        SELECT categoryName FROM notification_subscriptions
        WHERE pendingAction != :action AND entityType = :entityType AND entityId = :entityId
        """)
    abstract fun getNotificationCategoriesForEntityExceptForPendingAction(entityId: Long, entityType: NotificationEntityType, action: PendingNotificationSubscriptionAction): Observable<List<NotificationCategory>>

    @Query("""
        SELECT * FROM notification_subscriptions
        WHERE pendingAction = :action
        """)
    abstract fun getNotificationSubscriptionsByPendingAction(action: PendingNotificationSubscriptionAction): Observable<List<NotificationSubscription>>

    /**
     * These ids are team entity ids with REMOVE rows left out, and they can repeat as described
     * above.
     */
    fun observeTeamsWithNotifications(): Observable<List<Long>> {
        return getAllEntityIdsForTypeExceptForPendingAction(NotificationEntityType.TEAM, REMOVE)
    }

    fun observePlayersWithNotifications(): Observable<List<Long>> {
        return getAllEntityIdsForTypeExceptForPendingAction(NotificationEntityType.PLAYER, REMOVE)
    }

    fun observeMatchesWithNotifications(): Observable<List<Long>> {
        return getAllEntityIdsForTypeExceptForPendingAction(NotificationEntityType.MATCH, REMOVE)
    }

    fun observeTournamentsWithNotifications(): Observable<List<Long>> {
        return getAllEntityIdsForTypeExceptForPendingAction(NotificationEntityType.TOURNAMENT, REMOVE)
    }

    /**
     * These are rows awaiting removal, still present in the table until deleted.
     */
    fun getNotificationSubscriptionsPendingToBeRemoved(): Observable<List<NotificationSubscription>> {
        return getNotificationSubscriptionsByPendingAction(REMOVE)
    }

    fun getNotificationSubscriptionsPendingToBeAdded(): Observable<List<NotificationSubscription>> {
        return getNotificationSubscriptionsByPendingAction(ADD)
    }

    /**
     * Active means any marker other than REMOVE, so rows still awaiting ADD are included.
     */
    fun getAllActiveNotificationSubscriptions(): Observable<List<NotificationSubscription>> {
        return getAllNotificationSubscriptionsExceptForAction(REMOVE)
    }
}
