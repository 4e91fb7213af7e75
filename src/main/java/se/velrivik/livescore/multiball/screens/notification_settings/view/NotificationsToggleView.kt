/*
 * Contract for a screen that shows notification toggles: it takes the initial toggled items,
 * exposes user toggles as an RxJava Observable of actions, and sets an all-selected button.
 */
package se.velrivik.livescore.multiball.screens.notification_settings.view

import io.reactivex.Observable
import se.velrivik.livescore.multiball.screens.notification_settings.model.NotificationToggleAction
import se.velrivik.livescore.multiball.screens.notification_settings.model.NotificationToggleItem

// TODO rename to NotificationTogglesView
interface NotificationsToggleView {

    fun consumeInitialToggledNotifications(
        toggledCategories: List<NotificationToggleItem>
    )

    val toggleActions: Observable<NotificationToggleAction>

    fun updateAllSelectedButton(allSelected: Boolean)
}
