/*
 * Declares the contract the binding depends on: a stream of screen states for the view, a stream
 * of entities whose notification settings should open, and a consumer that takes selection actions
 * from the view.
 */
package se.velrivik.livescore.multiball.screens.notification_settings

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import se.velrivik.livescore.core.RxViewModel
import se.velrivik.livescore.domain.notifications.NotificationEntity
import se.velrivik.livescore.multiball.screens.notification_settings.model.NotificationCenterState
import se.velrivik.livescore.multiball.screens.notification_settings.model.NotificationSelectionAction

abstract class NotificationCenterViewModel : RxViewModel() {

    abstract val state: Observable<NotificationCenterState>

    abstract val toEntityNotificationsScreen: Observable<NotificationEntity>

    abstract val actions: Consumer<NotificationSelectionAction>
}
