/*
 * Passes ad results from the team ad view model's state to the ad handler's consumeAd through the
 * Binder's toUi, within the lifecycle window set by the two event overrides.
 */
package se.velrivik.livescore.multiball.screens.team_details

import androidx.lifecycle.Lifecycle
import se.velrivik.livescore.ad_system.view.entity_info.EntityInfoAdHandler
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

class TeamAdBinding(
    schedulers: SchedulersFactory,
    private val teamAdViewModel: TeamAdViewModel,
    private val adHandler: EntityInfoAdHandler
) : BindingAdapter(schedulers) {

    /**
     * These events set when BindingAdapter binds and unbinds, so ads are consumed from create to
     * destroy.
     */
    override val BIND_EVENT: Lifecycle.Event = Lifecycle.Event.ON_CREATE
    override val UNBIND_EVENT: Lifecycle.Event = Lifecycle.Event.ON_DESTROY

    override fun Binder.bindings() {
        toUi(teamAdViewModel.state, adHandler::consumeAd)
    }
}
