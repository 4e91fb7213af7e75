/*
 * Connects a coupon card view to its view model, router and ad controller for the span of a
 * lifecycle owner. User actions from the card flow into the view model, and view model states flow
 * back to the card. Pause and resume are forwarded to the view model as actions.
 */
package se.velrivik.livescore.screens.coupon.coupon_card

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import se.velrivik.livescore.ads.controllers.coupon.CouponAdController
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.coupon.CouponAction
import se.velrivik.livescore.screens.coupon.coupon_card.model.CouponState

class CouponBinding(
    schedulers: SchedulersFactory,

    private val cardView: CouponCardView,
    private val viewModel: CouponViewModel,
    private val router: CouponRouter,
    private val adController: CouponAdController
) : BindingAdapter(schedulers) {
    /**
     * Bind and unbind events are ON_CREATE and ON_DESTROY, so the connections span the whole
     * lifecycle.
     */
    override val BIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_CREATE
    override val UNBIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_DESTROY

    override fun Binder.bindings() {
        fromUi(cardView.actions, viewModel.actions)
        toUi(viewModel.state, cardView::consumeState)
        // Each fullscreen idle state emission both opens fullscreen through the router and reaches
        // the ad controller's click tracking.
        toUi<CouponState.BackendCouponReceived.Content.Idle.Fullscreen>(
            viewModel.state
                .ofType(CouponState.BackendCouponReceived.Content.Idle.Fullscreen::class.java),
            router::startFullScreen
        )
        toUi(
            viewModel.state
                .ofType(CouponState.BackendCouponReceived.Content.Idle.Fullscreen::class.java),
            adController::trackClick
        )
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The ad controller is bound before the base class handles ON_CREATE.
        adController.bind()
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Teardown mirrors onCreate: the base class handles ON_DESTROY first, then the ad
        // controller is unbound.
        super.onDestroy(owner)
        adController.unbind()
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
