/*
 * Declares how default notification categories are read, either once as a Single or as a
 * continuing Observable stream of lists.
 */
package se.velrivik.livescore.multiball.persistence.core.database.data_source

import io.reactivex.Observable
import io.reactivex.Single
import se.velrivik.livescore.domain.notifications.NotificationCategory

interface DefaultNotificationCategoriesDataSource {

    fun getDefaultNotificationCategories(): Single<List<NotificationCategory>>

    fun observeDefaultNotificationCategories(): Observable<List<NotificationCategory>>
}
