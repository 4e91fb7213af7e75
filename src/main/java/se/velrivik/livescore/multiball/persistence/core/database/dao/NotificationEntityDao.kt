/*
 * Room access for notification_entities, whose rows are looked up by id together with
 * NotificationEntityType, or filtered by type or status. Reads come back as a Maybe, a Single or a
 * live Observable. Inserts and deletes are blocking calls.
 */
package se.velrivik.livescore.multiball.persistence.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import se.velrivik.livescore.domain.notifications.NotificationEntityType
import se.velrivik.livescore.domain.notifications.NotificationStatus
import se.velrivik.livescore.multiball.persistence.core.database.entities.NotificationEntity

@Dao
interface NotificationEntityDao {

    /**
     * A row with the same primary key is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNotificationEntity(entity: NotificationEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNotificationEntities(entities: List<NotificationEntity>)

    /**
     * The Maybe completes empty when no row matches. Otherwise it emits a single row.
     */
    @Query("SELECT * FROM notification_entities WHERE id = :entityId AND type = :entityType")
    fun getNotificationEntity(
        entityId: Long,
        entityType: NotificationEntityType
    ) : Maybe<NotificationEntity>

    /**
     * This uses the same filter as getNotificationEntity but stays live. It emits an empty list
     * when nothing matches and re-emits on any change to the table.
     */
    @Query("SELECT * FROM notification_entities WHERE id = :entityId AND type = :entityType")
    fun observeNotificationEntities(
            entityId: Long,
            entityType: NotificationEntityType
    ) : Observable<List<NotificationEntity>>

    @Query("SELECT * FROM notification_entities WHERE type = :entityType")
    fun observeNotificationEntitiesWithType(
            entityType: NotificationEntityType
    ) : Observable<List<NotificationEntity>>

    /**
     * The Single emits once, and the list may be empty.
     */
    @Query("SELECT * FROM notification_entities WHERE notificationStatus = :status")
    fun getNotificationEntitiesWithStatus(
            status: NotificationStatus
    ) : Single<List<NotificationEntity>>

    @Query("SELECT * FROM notification_entities")
    fun observeAllNotificationEntities() : Observable<List<NotificationEntity>>

    @Delete
    fun removeNotificationEntity(entity: NotificationEntity)

    /**
     * Rows are matched by primary key, and entities with no stored row are skipped.
     */
    @Delete
    fun removeNotificationEntities(entity: List<NotificationEntity>)

    /**
     * The whole table is cleared, so every live query above re-emits an empty list.
     */
    @Query("DELETE FROM notification_entities")
    fun removeAllNotificationEntities()
}
