/*
 * Links DefaultNotificationsViewModel to NotificationsToggleView through BindingAdapter. The
 * initial toggled notifications and the all-selected state flow from the view model to the view.
 * The view's toggle actions flow back into the view model.
 */
package se.velrivik.livescore.multiball.screens.notification_settings

import androidx.lifecycle.Lifecycle
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.multiball.screens.notification_settings.view.NotificationsToggleView
import se.velrivik.livescore.schedulers.SchedulersFactory

class DefaultNotificationsBinding(
    schedulers: SchedulersFactory,
    private val viewModel: DefaultNotificationsViewModel,
    private val view: NotificationsToggleView
) : BindingAdapter(schedulers) {

    /**
     * Bindings are attached at ON_START and dropped at ON_STOP, so a stopped screen gets no
     * updates.
     */
    override val BIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_START

    override val UNBIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_STOP

    override fun Binder.bindings() {
        toUi(viewModel.observeInitialDefaultNotifications(), view::consumeInitialToggledNotifications)
        toUi(viewModel.observeAllSelected(), view::updateAllSelectedButton)
        // Unlike the two lines above, this one runs from view to view model.
        fromUi(view.toggleActions, viewModel.toggleActions)
    }
}
