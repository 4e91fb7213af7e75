/*
 * Resolves a parcelable screen argument into a notification entity, delivered asynchronously as a
 * single value.
 */
package se.velrivik.livescore.multiball.screens.notification_settings

import io.reactivex.Single
import se.velrivik.livescore.domain.notifications.NotificationEntity

interface NotificationEntityProvider {

    fun getNotificationEntityFromBundle(intentDataBundle: NotificationScreenIntentDataBundle): Single<NotificationEntity>
}
