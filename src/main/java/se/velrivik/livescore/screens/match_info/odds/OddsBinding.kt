/*
 * Connects the odds view model's state stream to the odds view, handing each state to view.consume
 * through toUi.
 */
package se.velrivik.livescore.screens.match_info.odds

import androidx.lifecycle.Lifecycle
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

class OddsBinding(
    schedulers: SchedulersFactory,
    private val viewModel: OddsViewModel,
    private val view: OddsView
) : BindingAdapter(schedulers) {

    override fun Binder.bindings() {
        toUi(viewModel.state) { view.consume(it) }
    }

    /**
     * Bindings start at ON_CREATE and are released at ON_DESTROY.
     */
    override val BIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_CREATE
    override val UNBIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_DESTROY
}
