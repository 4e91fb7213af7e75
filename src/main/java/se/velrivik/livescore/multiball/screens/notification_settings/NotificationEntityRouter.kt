/*
 * Opens the per-entity notification settings screen for a selected entity. It builds the intent
 * through the navigation intent factory and starts it from the held context, passing the referral
 * string as the name.
 */
package se.velrivik.livescore.multiball.screens.notification_settings

import android.content.Context
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.domain.NotificationScreenIntentData
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.domain.notifications.NotificationEntityType
import se.velrivik.livescore.utils.kotlin.exhaustive

class NotificationEntityRouter(private val context: Context,
                               private val navigationIntentFactory: NavigationIntentFactory,
                               private val referral: String
) {

    fun openEntityNotificationsActivity(entity: NotificationEntity) {
        when (entity.type) {
            NotificationEntityType.TEAM,
            NotificationEntityType.TOURNAMENT,
            NotificationEntityType.MATCH,
            NotificationEntityType.PLAYER -> {
                context.startActivity(
                    navigationIntentFactory.entityNotificationsScreenIntent(
                        context = context,
                        subParent = NotificationScreenIntentData.NotificationEntity(entity),
                        name = referral
                    )
                )
            }
            // Unknown entity types are ignored, so no screen starts for them. Reading exhaustive
            // makes the when an expression, so every NotificationEntityType must have a branch
            // here.
            NotificationEntityType.UNKNOWN -> Unit
        }.exhaustive
    }
}
