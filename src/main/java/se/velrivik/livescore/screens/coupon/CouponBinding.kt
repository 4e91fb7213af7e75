/*
 * Connects the coupon card view, view model, router and ad controller from ON_CREATE until
 * ON_DESTROY. Card actions flow into the view model's action consumer, and every state goes back
 * to the card. Idle fullscreen content states also start the fullscreen route and record an ad
 * click. Pause and resume are passed to the view model as actions.
 */
package se.velrivik.livescore.screens.coupon

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import io.reactivex.rxkotlin.ofType

import se.velrivik.livescore.ads.controllers.CouponAdController
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.coupon.model.CouponState
import se.velrivik.livescore.screens.coupon.view.CouponCardView
import se.velrivik.livescore.screens.coupon.view.CouponRouter

class CouponBinding(
    schedulers: SchedulersFactory,
    private val cardView: CouponCardView,
    private val viewModel: CouponViewModel,
    private val router: CouponRouter,
    private val adController: CouponAdController
) : BindingAdapter(schedulers) {

    override val BIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_CREATE
    override val UNBIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_DESTROY

    override fun Binder.bindings() {
        fromUi(cardView.actions, viewModel.actions)
        toUi(viewModel.state, cardView::consumeState)
        // Both fullscreen bindings filter the same state stream by type, so each such state
        // triggers both navigation and click tracking.
        toUi(viewModel.state.ofType<CouponState.BackendCouponReceived.Content.Idle.Fullscreen>(), router::startFullScreen)
        toUi(viewModel.state.ofType<CouponState.BackendCouponReceived.Content.Idle.Fullscreen>(), adController::trackClick)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // super runs first, so the base class finishes its destroy handling before the ad
        // controller is torn down.
        super.onDestroy(owner)
        adController.destroy()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        viewModel.actions.accept(CouponAction.LifecyclePause)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        viewModel.actions.accept(CouponAction.LifecycleResume)
    }
}
