/*
 * Connects the edit screen's view, view model and router. View actions and lifecycle events go
 * into the view model, and its state, navigation, done and selection streams drive the view and
 * the router.
 */
package se.velrivik.livescore.screens.edit_screen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

class EditBinding(
    schedulers: SchedulersFactory,
    private val view: EditView,
    private val viewModel: EditViewModel,
    private val router: EditRouter
) : BindingAdapter(schedulers) {
    /**
     * Bindings are created on ON_START and dropped on ON_STOP.
     */
    override val BIND_EVENT: Lifecycle.Event = Lifecycle.Event.ON_START
    override val UNBIND_EVENT: Lifecycle.Event = Lifecycle.Event.ON_STOP

    override fun Binder.bindings() {
        fromUi(view.actions, viewModel.actions)
        toUi(viewModel.state, view::consumeState)
        toUi(viewModel.navigationIntents, router::show)
        toUi(viewModel.doneClicks, router::done)
        toUi(viewModel.selectionIntents, router::select)
        fromUi(observeLifecycleEvents(), viewModel.lifecycleStream)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Calls super first, so base lifecycle handling runs before the screen bars are set up.
        super.onResume(owner)
        view.initScreenBars()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        view.cleanScreenBars()
    }
}
