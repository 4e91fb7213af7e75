/*
 * Links the promotions and Forza challenge view models to their UI owners between ON_CREATE and
 * ON_DESTROY. View model streams reach the UI through toUi, while tab clicks and tab views travel
 * from the view owner back into the view model through fromUi.
 */
package se.velrivik.livescore.screens.main

import androidx.lifecycle.Lifecycle
import se.velrivik.livescore.activities.settings.PromotionsViewModel
import se.velrivik.livescore.ads.promotions.PromotionsHandler
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

/**
 * The schedulers are only passed to BindingAdapter; the other dependencies are kept as the two
 * ends of each binding.
 */
class MainBinding(
  schedulers: SchedulersFactory,
  private val promotionsViewModel: PromotionsViewModel,
  private val promotionsHandler: PromotionsHandler,
  private val forzaChallengeViewModel: LegacyForzaChallengeViewModel,
  private val forzaChallengeViewOwner: ForzaChallengeViewOwner
) : BindingAdapter(schedulers) {

  override val BIND_EVENT: Lifecycle.Event
    get() = Lifecycle.Event.ON_CREATE

  override val UNBIND_EVENT: Lifecycle.Event
    get() = Lifecycle.Event.ON_DESTROY

  override fun Binder.bindings() {
    // Promotions
    toUi(promotionsViewModel.promotionAds, promotionsHandler::consumeAd)

    // Forza challenge
    toUi(forzaChallengeViewModel.ads, forzaChallengeViewOwner::consumeForzaChallengeAd)
    toUi(forzaChallengeViewModel.loadWebViewEvents, forzaChallengeViewOwner::loadForzaChallengeWebView)

    // Tab tracking
    fromUi(forzaChallengeViewOwner.forzaChallengeTabClicks, forzaChallengeViewModel.tabClicks)
    fromUi(forzaChallengeViewOwner.forzaChallengeTabViews, forzaChallengeViewModel.tabViews)
  }

}
