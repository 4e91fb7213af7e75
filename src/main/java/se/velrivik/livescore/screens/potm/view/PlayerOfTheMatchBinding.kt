/*
 * Wires the player-of-the-match view, view model and router together from ON_CREATE to ON_DESTROY.
 * View actions flow into the view model, and its state, tick and ad streams are pushed to the
 * view.
 */
package se.velrivik.livescore.screens.potm.view

import androidx.lifecycle.Lifecycle

import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

class PlayerOfTheMatchBinding(
  schedulers: SchedulersFactory,
  private val view: PlayerOfTheMatchView,
  private val viewModel: PlayerOfTheMatchViewModel,
  private val router: PlayerOfTheMatchRouter
) : BindingAdapter(schedulers) {

  override val BIND_EVENT: Lifecycle.Event = Lifecycle.Event.ON_CREATE
  override val UNBIND_EVENT: Lifecycle.Event = Lifecycle.Event.ON_DESTROY

  override fun Binder.bindings() {
    fromUi(view.actions, viewModel.actions)
    toUi(viewModel.state, view::consumeState)
    toUi(viewModel.tick, view::consumeTick)
    toUi(viewModel.ad, view::consumeAd)

    // Filters the state stream so that only ToVoting states open the vote screen.
    toUi(viewModel.state.ofType(PlayerOfTheMatchState.Content.Open.ToVoting::class.java), router::startVoteScreen)
  }
}
