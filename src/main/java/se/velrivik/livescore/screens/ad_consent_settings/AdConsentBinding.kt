/*
 * Connects the consent view and data source: the view's action stream is fed into the data
 * source's actions consumer, and each emitted consent state is passed to the view's consume. The
 * binding is tied to ON_CREATE and released at ON_DESTROY.
 */
package se.velrivik.livescore.screens.ad_consent_settings

import androidx.lifecycle.Lifecycle
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

class AdConsentBinding(
    private val adConsentDataSource: AdConsentDataSource,
    private val adConsentView: AdConsentView,
    schedulers: SchedulersFactory
) : BindingAdapter(schedulers) {

    override fun Binder.bindings() {
        fromUi(adConsentView.actions, adConsentDataSource.actions)
        toUi(adConsentDataSource.observeAdConsentState(), adConsentView::consume)
    }

    override val BIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_CREATE
    override val UNBIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_DESTROY
}
