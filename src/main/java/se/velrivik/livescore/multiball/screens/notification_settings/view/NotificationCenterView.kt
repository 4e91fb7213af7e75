/*
 * Contract for the notification center screen: user selections come out as an Observable of
 * NotificationSelectionAction, and each NotificationCenterState passed to consumeState is
 * rendered.
 */
package se.velrivik.livescore.multiball.screens.notification_settings.view

import io.reactivex.Observable
import se.velrivik.livescore.multiball.screens.notification_settings.model.NotificationCenterState
import se.velrivik.livescore.multiball.screens.notification_settings.model.NotificationSelectionAction

interface NotificationCenterView {
    val actions : Observable<NotificationSelectionAction>
    fun consumeState(state: NotificationCenterState)
}
