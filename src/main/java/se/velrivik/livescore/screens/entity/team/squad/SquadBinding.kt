/*
 * Connects the team view model to the squad view for the lifecycle span between create and
 * destroy. The squad state is sent to the view's consume, and the view's actions are sent to the
 * view model's actions.
 */
package se.velrivik.livescore.screens.entity.team.squad

import androidx.lifecycle.Lifecycle

import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.entity.team.TeamViewModel

class SquadBinding(
    private val teamViewModel: TeamViewModel,
    private val squadView: SquadView,
    schedulers: SchedulersFactory,
) : BindingAdapter(schedulers) {

    /**
     * Connections are made at ON_CREATE and released at ON_DESTROY, so they outlast stop and
     * start.
     */
    override val BIND_EVENT = Lifecycle.Event.ON_CREATE

    override val UNBIND_EVENT = Lifecycle.Event.ON_DESTROY

    override fun Binder.bindings() {
        toUi(teamViewModel.teamSquadState, squadView::consume)
        fromUi(squadView.actions, teamViewModel.actions)
    }
}
