/*
 * Ties the entity notifications view model to its view and router between start and stop. State
 * goes to the view, related entities open another notification screen, and view actions go back to
 * the view model.
 */
package se.velrivik.livescore.multiball.screens.notification_settings

import androidx.lifecycle.Lifecycle
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.multiball.screens.notification_settings.view.EntityNotificationsView
import se.velrivik.livescore.schedulers.SchedulersFactory

class EntityNotificationsBinding(
    schedulers: SchedulersFactory,
    private val viewModel: EntityNotificationsViewModel,
    private val view: EntityNotificationsView,
    private val router: NotificationEntityRouter
) : BindingAdapter(schedulers) {

    /**
     * These events set when the bindings below are made and dropped.
     */
    override val BIND_EVENT = Lifecycle.Event.ON_START
    override val UNBIND_EVENT = Lifecycle.Event.ON_STOP
    override fun Binder.bindings() {
        toUi(viewModel.observeState(), view::consumeState)
        toUi(viewModel.toRelatedEntity, router::openEntityNotificationsActivity)
        fromUi(view.actions, viewModel.actions)
    }
}
