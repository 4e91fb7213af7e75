/*
 * Holds one entity ad card. At construction it builds a presenter that draws into the card's ad
 * container, and wraps that presenter in an ad handler together with the analytics engine. Each
 * bind passes the item's AdResult.Success to that handler.
 */
package se.velrivik.livescore.screens.entity.ads.adapter.advert

import android.view.LayoutInflater
import se.velrivik.livescore.ad_system.AdLinkRouter
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.ad_system.view.entity_info.EntityInfoAdHandler
import se.velrivik.livescore.ad_system.view.entity_info.EntityInfoAdPresenter
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallbackFactory
import se.velrivik.livescore.ad_system.view.web.WebClientFactory
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.screens.entity.ads.adapter.EntityAdItem
import se.velrivik.livescore.screens.entity.databinding.EntityAdCardBinding
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class AdvertViewHolder(
    layoutInflater: LayoutInflater,
    viewBinding: EntityAdCardBinding,
    webClientFactory: WebClientFactory,
    adTracker: ForzaAdTracker,
    deepLinkActionsCallbackFactory: DeepLinkActionsCallbackFactory,
    adLinkRouter: AdLinkRouter,
    analyticsEngine: AnalyticsEngine,
) : DelegateViewHolder(viewBinding.root) {

    /**
     * The handler and presenter are made once per holder and reused for every bind, so they stay
     * tied to this card's adContainer.
     */
    private val adHandler = EntityInfoAdHandler.Factor.create(
        EntityInfoAdPresenter.Factory.create(
            viewBinding.adContainer,
            layoutInflater,
            adTracker,
            adLinkRouter,
            webClientFactory,
            deepLinkActionsCallbackFactory,
        ),
        analyticsEngine,
    )

    /**
     * Only the ad is passed on; the item's id plays no part here.
     */
    fun bind(contentItem: EntityAdItem.Advert) {
        adHandler.consumeAd(contentItem.ad)
    }
}
