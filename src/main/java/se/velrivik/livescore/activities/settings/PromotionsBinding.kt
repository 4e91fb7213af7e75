package se.velrivik.livescore.activities.settings

import androidx.lifecycle.Lifecycle
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

/** Hands the view model's promotion ads to the older promotions list while it exists (PromotionsModule binds it). */
class PromotionsBinding(
    schedulers: SchedulersFactory,
    private val viewModel: PromotionsViewModel,
    private val view: PromotionsView
) : BindingAdapter(schedulers) {

    override fun Binder.bindings() {
        toUi(viewModel.promotionAds, view::consumePromotionAds)
    }

    override val BIND_EVENT: Lifecycle.Event get() = Lifecycle.Event.ON_CREATE
    override val UNBIND_EVENT: Lifecycle.Event get() = Lifecycle.Event.ON_DESTROY
}
