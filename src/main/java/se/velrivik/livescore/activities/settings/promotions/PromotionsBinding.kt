/*
 * Wires a promotions view to its view model: the model's ad list stream goes to the view's
 * consumer, and the view's action stream goes to the model's action consumer.
 */
package se.velrivik.livescore.activities.settings.promotions

import androidx.lifecycle.Lifecycle
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

class PromotionsBinding(
    schedulers: SchedulersFactory,
    private val viewModel: PromotionsViewModel,
    private val view: PromotionsView
) : BindingAdapter(schedulers) {

    override fun Binder.bindings() {
        toUi(viewModel.promotionAds, view::consumePromotionAds)
        fromUi(view.actions, viewModel.actions)
    }

    /**
     * These overrides tell the adapter to bind on activity creation and unbind on destruction.
     */
    override val BIND_EVENT: Lifecycle.Event get() = Lifecycle.Event.ON_CREATE
    override val UNBIND_EVENT: Lifecycle.Event get() = Lifecycle.Event.ON_DESTROY
}
