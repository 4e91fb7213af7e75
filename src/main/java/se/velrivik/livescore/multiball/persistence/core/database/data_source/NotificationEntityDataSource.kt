/*
 * Declares read access to notification entities. It offers a single lookup by id and type, a
 * stream for one entity that falls back to a default, and list streams filtered by type or not
 * filtered at all.
 */
package se.velrivik.livescore.multiball.persistence.core.database.data_source

import io.reactivex.Maybe
import io.reactivex.Observable
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.domain.notifications.NotificationEntityType

interface NotificationEntityDataSource {

    fun getNotificationEntity(id: Long, type: NotificationEntityType): Maybe<NotificationEntity>

    fun observeNotificationEntityWithDefault(default: NotificationEntity): Observable<NotificationEntity>

    fun getAllNotificationEntitiesWithType(type: NotificationEntityType): Observable<List<NotificationEntity>>

    fun observeAllNotificationEntities(): Observable<List<NotificationEntity>>
}
