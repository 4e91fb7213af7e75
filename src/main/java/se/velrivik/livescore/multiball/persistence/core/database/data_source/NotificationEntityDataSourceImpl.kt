/*
 * Wraps the notification entity DAO and converts database rows into domain NotificationEntity
 * values with fromDb. Every query goes through configureSchedulers, which subscribes on the io
 * scheduler and observes on the common pool, so the DAO work runs on io and the mapping runs on
 * the common pool. Observable and Maybe each need their own overload of that helper.
 */
package se.velrivik.livescore.multiball.persistence.core.database.data_source

import io.reactivex.Maybe
import io.reactivex.Observable
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.domain.notifications.NotificationEntityType
import se.velrivik.livescore.domain.notifications.NotificationStatus
import se.velrivik.livescore.multiball.persistence.core.database.dao.NotificationEntityDao
import se.velrivik.livescore.multiball.persistence.core.database.entities.NotificationEntity as NotificationEntityDb
import se.velrivik.livescore.multiball.persistence.core.database.mappers.fromDb
import se.velrivik.livescore.schedulers.SchedulersFactory

class NotificationEntityDataSourceImpl(
    private val dao: NotificationEntityDao,
    private val schedulers: SchedulersFactory,
) : NotificationEntityDataSource {

    private fun <T> Observable<T>.configureSchedulers(): Observable<T> =
        subscribeOn(schedulers.io())
            .observeOn(schedulers.commonPool())

    private fun <T> Maybe<T>.configureSchedulers(): Maybe<T> =
        subscribeOn(schedulers.io())
            .observeOn(schedulers.commonPool())

    /**
     * Completes empty when the DAO's Maybe finds no row, and fromDb is applied only to a row that
     * is found.
     */
    override fun getNotificationEntity(id: Long, type: NotificationEntityType): Maybe<NotificationEntity> =
        dao.getNotificationEntity(entityId = id, entityType = type)
            .configureSchedulers()
            .map(NotificationEntityDb::fromDb)

    /**
     * If the DAO emits an empty list for the default's id and type, this emits the default with
     * its status forced to NONE; otherwise the first row wins and any later rows are ignored. For
     * example, with no stored row for id 7, each emission is default.copy(status = NONE).
     */
    override fun observeNotificationEntityWithDefault(default: NotificationEntity): Observable<NotificationEntity> =
        dao.observeNotificationEntities(entityId = default.id, entityType = default.type)
            .configureSchedulers()
            .map { entities ->
                entities.firstOrNull()?.fromDb()
                    ?: default.copy(
                        status = NotificationStatus.NONE,
                    )
            }

    /**
     * Although the name starts with get, this returns the DAO's continuing observe stream, which
     * can emit more than once.
     */
    override fun getAllNotificationEntitiesWithType(type: NotificationEntityType): Observable<List<NotificationEntity>> =
        dao.observeNotificationEntitiesWithType(type)
            .configureSchedulers()
            .map { entities ->
                entities.map { it.fromDb() }
            }

    override fun observeAllNotificationEntities(): Observable<List<NotificationEntity>> =
        dao.observeAllNotificationEntities()
            .configureSchedulers()
            .map { entities ->
                entities.map { it.fromDb() }
            }
}
