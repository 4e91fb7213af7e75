/*
 * Connects the age-gating view and data source from ON_CREATE to ON_DESTROY. View actions flow
 * into the data source's consumer, and its state stream drives the view's consume.
 */
package se.velrivik.livescore.screens.ad_age_gating

import androidx.lifecycle.Lifecycle
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

internal class AdAgeGatingBinding(
    private val adAgeGatingDataSource: AdAgeGatingDataSource,
    private val adAgeGatingView: AdAgeGatingView,
    schedulers: SchedulersFactory,
) : BindingAdapter(schedulers) {

    override val BIND_EVENT: Lifecycle.Event = Lifecycle.Event.ON_CREATE

    override val UNBIND_EVENT: Lifecycle.Event = Lifecycle.Event.ON_DESTROY

    override fun Binder.bindings() {
        fromUi(
            adAgeGatingView.actions,
            adAgeGatingDataSource.actions,
        )

        // States reach consume already deduplicated by the data source.
        toUi(
            adAgeGatingDataSource.observeAdAgeGatingState(),
            adAgeGatingView::consume,
        )
    }

}
