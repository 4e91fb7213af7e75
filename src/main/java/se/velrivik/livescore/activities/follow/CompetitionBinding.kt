/*
 * Connects a CompetitionAdViewModel's ad streams to their consumers between ON_CREATE and
 * ON_DESTROY. The table header ad state goes to the competition view and the info ad state to the
 * entity info handler. Both lists of ads go to impression tracking.
 */
package se.velrivik.livescore.activities.follow

import androidx.lifecycle.Lifecycle
import se.velrivik.livescore.ad_system.util.ForzaAdTracker
import se.velrivik.livescore.ads.EntityInfoAdHandler
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

class CompetitionBinding(
    schedulers: SchedulersFactory,
    private val viewModel: CompetitionAdViewModel,
    private val competitionView: CompetitionView,
    private val entityInfoAdHandler: EntityInfoAdHandler,
    private val forzaAdTracker: ForzaAdTracker
) : BindingAdapter(schedulers) {

    /**
     * Bindings start at creation and are released only at destruction, so they stay active while
     * the screen is stopped.
     */
    override val BIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_CREATE
    override val UNBIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_DESTROY

    /**
     * Each ad kind has two sources: a state consumed by the UI and the ads passed to impression
     * tracking.
     */
    override fun Binder.bindings() {
        viewModel.tableHeaderAdState toUi { competitionView.consumeTableHeaderAd(it) }
        viewModel.tableHeaderAds toUi { forzaAdTracker.trackImpression(it) }
        viewModel.competitionInfoAdState toUi { entityInfoAdHandler.consumeAd(it) }
        viewModel.competitionInfoAds toUi { forzaAdTracker.trackImpression(it) }
    }
}
