/*
 * Connects the player info view model to the screen. Its state goes to the details view and its ad
 * state goes to the ad view holder, both through toUi.
 */
package se.velrivik.livescore.multiball.screens.player_details

import androidx.lifecycle.Lifecycle

import se.velrivik.livescore.ad_system.AdViewHolder
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

class PlayerInfoBinding(
    schedulers: SchedulersFactory,

    private val viewModel: PlayerInfoViewModel,
    private val playerDetailsView: PlayerDetailsView,
    private val adViewHolder: AdViewHolder
) : BindingAdapter(schedulers) {

    /**
     * The bindings span the lifecycle from ON_CREATE to ON_DESTROY.
     */
    override val BIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_CREATE

    override val UNBIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_DESTROY

    override fun Binder.bindings() {
        toUi(viewModel.state, playerDetailsView::consumePlayerInfoState)
        toUi(viewModel.adState, adViewHolder::consumeAd)
    }

}
