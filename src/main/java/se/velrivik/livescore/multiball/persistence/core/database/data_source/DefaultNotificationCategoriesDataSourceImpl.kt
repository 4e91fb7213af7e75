package se.velrivik.livescore.multiball.persistence.core.database.data_source

import io.reactivex.Observable
import io.reactivex.Single
import se.velrivik.livescore.domain.notifications.NotificationCategory
import se.velrivik.livescore.multiball.persistence.core.database.dao.DefaultNotificationCategoryDao
import se.velrivik.livescore.multiball.persistence.core.database.mappers.toDomain
import se.velrivik.livescore.schedulers.SchedulersFactory

class DefaultNotificationCategoriesDataSourceImpl(
    private val dao: DefaultNotificationCategoryDao,
    private val schedulers: SchedulersFactory,
) : DefaultNotificationCategoriesDataSource {

    override fun getDefaultNotificationCategories(): Single<List<NotificationCategory>> =
        dao.getDefaultNotificationCategories()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.commonPool())
            .map { entities ->
                entities.map { it.toDomain() }
            }

    override fun observeDefaultNotificationCategories(): Observable<List<NotificationCategory>> =
        dao.observeDefaultNotificationCategories()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.commonPool())
            .map { entities ->
                entities.map { it.toDomain() }
            }
}
