/*
 * Wires the media screen's view model to its view, router and incoming match-info requests between
 * ON_CREATE and ON_DESTROY. Through toUi, state goes to view::consume and openMedia goes to
 * router::openMedia. Through fromUi, actions from the view and from matchInfoRequests both feed
 * viewModel.actions.
 */
package se.velrivik.livescore.screens.match_info.media

import androidx.lifecycle.Lifecycle
import io.reactivex.Observable
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

class MediaBinding(
    schedulers: SchedulersFactory,
    private val router: MediaRouter,
    private val view: MediaView,
    private val viewModel: MediaViewModel,
    private val matchInfoRequests: Observable<MediaAction>
) : BindingAdapter(schedulers) {

    override val BIND_EVENT: Lifecycle.Event = Lifecycle.Event.ON_CREATE
    override val UNBIND_EVENT = Lifecycle.Event.ON_DESTROY

    override fun Binder.bindings() {
        toUi(viewModel.state, view::consume)
        toUi(viewModel.openMedia, router::openMedia)

        fromUi(view.actions, viewModel.actions)
        fromUi(matchInfoRequests, viewModel.actions)
    }
}
