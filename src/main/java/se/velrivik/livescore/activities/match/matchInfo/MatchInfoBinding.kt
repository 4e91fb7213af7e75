/*
 * Connects the match info screen's streams: each fromUi or toUi call pairs a source from the view
 * model, view or lifecycle with a consumer on the router, view or view model. Binding is tied to
 * ON_CREATE and unbinding to ON_DESTROY.
 */
package se.velrivik.livescore.activities.match.matchInfo

import androidx.lifecycle.Lifecycle
import io.reactivex.disposables.CompositeDisposable
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

class MatchInfoBinding(
    schedulers: SchedulersFactory,
    private val view: MatchInfoView,
    private val viewModel: MatchInfoViewModel,
    private val matchInfoRouter: MatchInfoRouter
) : BindingAdapter(schedulers) {

    override fun Binder.bindings() {
        fromUi(viewModel.toMatchInfo, matchInfoRouter::showPreviousMeetingMatch)
        fromUi(view.actions, viewModel.actions)
        // ofType filters and casts the state stream, so only ShowTournament and ShowTeam states
        // reach these router calls; the view still receives every state on the next binding.
        toUi(viewModel.viewState.ofType(MatchInfoState.ShowTournament::class.java), matchInfoRouter::showTournament)
        toUi(viewModel.viewState.ofType(MatchInfoState.ShowTeam::class.java), matchInfoRouter::showTeam)

        toUi(viewModel.viewState, view::consumeState)
        toUi(viewModel.nativeOddsAdState, view::consumeNativeOddsAdResult)
        toUi(viewModel.footerAdState, view::consumeFooterAdResult)

        fromUi(viewModel.toMap, matchInfoRouter::openMap)
        toUi(viewModel.openAd, matchInfoRouter::openAd)

        fromUi(observeLifecycleEvents(), viewModel.lifecycleStream)
    }

    override val BIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_CREATE
    override val UNBIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_DESTROY

    override fun clear(disposable: CompositeDisposable) {
        super.clear(disposable)

        // Runs after the base class has cleared the disposable.
        view.onDestroy()
    }
}
