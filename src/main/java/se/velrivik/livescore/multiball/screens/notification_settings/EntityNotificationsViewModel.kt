/*
 * Declares what the entity notifications binding needs: a stream of screen state, a stream of
 * entities whose notification screen should open, and a consumer for view actions.
 */
package se.velrivik.livescore.multiball.screens.notification_settings

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import se.velrivik.livescore.core.RxViewModel
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.multiball.screens.notification_settings.model.EntityNotificationsState

abstract class EntityNotificationsViewModel : RxViewModel() {
    abstract fun observeState(): Observable<EntityNotificationsState>
    abstract val toRelatedEntity: Observable<NotificationEntity>
    abstract val actions: Consumer<EntityNotificationsAction>
}
