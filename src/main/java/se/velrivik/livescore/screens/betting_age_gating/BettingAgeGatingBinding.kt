/*
 * Connects the age gating view to its data source. Actions from the view's relay feed the data
 * source's consumer, and each state from the data source goes to the view's consume. The bindings
 * attach at ON_CREATE and detach at ON_DESTROY, so they cover the whole created lifetime.
 */
package se.velrivik.livescore.screens.betting_age_gating

import androidx.lifecycle.Lifecycle

import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

class BettingAgeGatingBinding(
    private val bettingAgeGatingDataSource: BettingAgeGatingDataSource,
    private val bettingAgeGatingView: BettingAgeGatingView,
    schedulers: SchedulersFactory
) : BindingAdapter(schedulers) {

    override fun Binder.bindings() {
        fromUi(bettingAgeGatingView.actions, bettingAgeGatingDataSource.actions)
        toUi(bettingAgeGatingDataSource.observeBettingAgeGatingState(), bettingAgeGatingView::consume)
    }

    override val BIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_CREATE
    override val UNBIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_DESTROY
}
