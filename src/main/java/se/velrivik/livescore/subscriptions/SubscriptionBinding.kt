/*
 * Connects the subscription screen's pieces: the view's action stream feeds the view model, while
 * the view model's state stream and store-page events are handed to the view and the router.
 */
package se.velrivik.livescore.subscriptions

import androidx.lifecycle.Lifecycle
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

class SubscriptionBinding(
    schedulers: SchedulersFactory,
    private val view: SubscriptionView,
    private val viewModel: SubscriptionViewModel,
    private val router: SubscriptionRouter
) : BindingAdapter(schedulers) {

    override fun Binder.bindings() {
        fromUi(view
            .actions,
            viewModel
                .actions)
        toUi(viewModel
            .state, view::consumeState)
        toUi(
            viewModel.toGooglePlaySubscriptionPage,
            router::openGooglePlaySubscriptionPage
        )
    }

    /**
     * Bindings start at ON_CREATE and end at ON_DESTROY of the lifecycle this adapter observes.
     */
    override val BIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_CREATE

    override val UNBIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_DESTROY
}
