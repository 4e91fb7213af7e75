/*
 * Connects the tournament ad view model to the screen: table-header results go to the tournament
 * view, and tournament-info results go to the entity-info ad handler.
 */
package se.velrivik.livescore.multiball.screens.tournament_details

import androidx.lifecycle.Lifecycle
import se.velrivik.livescore.ad_system.view.entity_info.EntityInfoAdHandler
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

class TournamentBinding(
        schedulers: SchedulersFactory,
        private val viewModel: TournamentAdViewModel,
        private val competitionView: TournamentView,
        private val entityInfoAdHandler: EntityInfoAdHandler
    ) : BindingAdapter(schedulers) {

    /**
     * Binding is tied to ON_CREATE and unbinding to ON_DESTROY, so ads keep flowing while the
     * owner is stopped.
     */
    override val BIND_EVENT = Lifecycle.Event.ON_CREATE
    override val UNBIND_EVENT = Lifecycle.Event.ON_DESTROY

    override fun Binder.bindings() {
        toUi(viewModel.tableHeaderAdState) { competitionView.consumeTableHeaderAd(it) }
        toUi(viewModel.tournamentInfoAdState) { entityInfoAdHandler.consumeAd(it) }
    }
}
