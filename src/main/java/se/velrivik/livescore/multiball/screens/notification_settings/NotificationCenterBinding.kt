/*
 * Wires the notification center screen together. View model state is pushed into the view, and
 * entities chosen in the view model open their notification screen through the router. User
 * actions from the view are fed into the view model's action consumer.
 */
package se.velrivik.livescore.multiball.screens.notification_settings

import androidx.lifecycle.Lifecycle
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.multiball.screens.notification_settings.view.NotificationCenterView
import se.velrivik.livescore.schedulers.SchedulersFactory

class NotificationCenterBinding(
    schedulers: SchedulersFactory,
    private val viewModel: NotificationCenterViewModel,
    private val view: NotificationCenterView,
    private val router: NotificationEntityRouter
) : BindingAdapter(schedulers) {

    override fun Binder.bindings() {

        toUi(viewModel.state, view::consumeState)
        toUi(viewModel.toEntityNotificationsScreen, router::openEntityNotificationsActivity)

        fromUi(view.actions, viewModel.actions)
    }

    /**
     * Binding and unbinding are keyed to the start and stop lifecycle events, not to create and
     * destroy.
     */
    override val BIND_EVENT = Lifecycle.Event.ON_START
    override val UNBIND_EVENT = Lifecycle.Event.ON_STOP
}
