/*
 * Defines the contract between the notification settings screen and its state holder: an initial
 * item list, a stream saying whether every item is enabled, and a sink for user toggle actions.
 */
package se.velrivik.livescore.multiball.screens.notification_settings

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import se.velrivik.livescore.core.RxViewModel
import se.velrivik.livescore.multiball.screens.notification_settings.model.NotificationToggleAction
import se.velrivik.livescore.multiball.screens.notification_settings.model.NotificationToggleItem

abstract class DefaultNotificationsViewModel : RxViewModel() {
    abstract fun observeInitialDefaultNotifications(): Observable<List<NotificationToggleItem>>
    abstract fun observeAllSelected(): Observable<Boolean>
    abstract val toggleActions: Consumer<NotificationToggleAction>
}
