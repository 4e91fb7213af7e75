/*
 * Contract for a notification-settings screen for one entity: user input comes out as a stream of
 * actions, and each state passed to consumeState is rendered.
 */
package se.velrivik.livescore.multiball.screens.notification_settings.view

import io.reactivex.Observable
import se.velrivik.livescore.multiball.screens.notification_settings.EntityNotificationsAction
import se.velrivik.livescore.multiball.screens.notification_settings.model.EntityNotificationsState

interface EntityNotificationsView {
    val actions : Observable<EntityNotificationsAction>
    fun consumeState(state: EntityNotificationsState)
}
